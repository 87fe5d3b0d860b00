package app.coil.view

import android.os.Looper
import android.view.View
import coil.request.ViewTargetRequestDelegate
import pk.j0_2
import pk.z1_2

class ViewTargetRequestManager(
    val view: View
) : View.OnAttachStateChangeListener {

    var disposable: ViewDisposable? = null
    var job: z1_2? = null
    var delegate: ViewTargetRequestDelegate? = null
    var restartable = false

    @Synchronized
    fun track(deferred: j0_2): ViewDisposable {
        val current = disposable
        if (current != null && Looper.myLooper() == Looper.getMainLooper() && restartable) {
            restartable = false
            current.job = deferred
            return current
        } else {
            // Before a new disposable replaces the old one, c(null) is called on the stored job
            // and the job is dropped.
            job?.c(null)
            job = null
            return ViewDisposable(view, deferred).also { disposable = it }
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        val delegate = delegate ?: return
        // Lets the next main-thread track call keep the current disposable instead of making a new
        // one.
        restartable = true
        delegate.a.b(delegate.b)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val delegate = delegate ?: return
        // Lifecycle-observer targets are removed along with the delegate itself.
        delegate.e.c(null)
        val target = delegate.c
        if (target is androidx.lifecycle.p_2) delegate.d.c(target)
        delegate.d.c(delegate)
    }
}
