/*
 * Links a view to its current result job; @Volatile makes a replaced job visible across threads.
 */
package app.coil.view

import android.view.View
import kotlinx.coroutines.Deferred

class ViewDisposable(
    val view: View,
    job: Deferred<ImageResult>
) : Disposable {
    @Volatile
    var job: Deferred<ImageResult> = job
}
