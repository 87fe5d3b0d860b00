package app.coil.view

import android.view.View
import pk.i0_2
import pk.j0_2

class ViewDisposable(
    val view: View,
    job: j0_2
) : Disposable {
    /**
     * Volatile so a job swapped in by track is seen by threads that read it later.
     */
    @Volatile
    var job: i0_2<ImageResult> = job
}
