/*
 * Tracks the image request bound to one view and reacts when the view attaches or detaches.
 * Attaching re-enqueues the delegate's initial request and marks the manager restartable, so the
 * next track call on the main thread reuses the existing disposable with the new job. Detaching
 * cancels the delegate job and removes the lifecycle observers the way disposeDelegate does, but
 * it keeps the delegate.
 */
package app.coil.view

import android.os.Looper
import android.view.View
import app.coil.view.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class ViewTargetRequestManager(
    val view: View
) : View.OnAttachStateChangeListener {

    var disposable: ViewDisposable? = null
    var job: Job? = null
    var delegate: ViewTargetRequestDelegate? = null
    var restartable = false

    @Synchronized
    fun track(deferred: Deferred<ImageResult>): ViewDisposable {
        val current = disposable
        // Reuse happens once per attach. restartable is cleared here, so a second track call
        // builds a fresh disposable.
        if (current != null && Looper.myLooper() == Looper.getMainLooper() && restartable) {
            restartable = false
            current.job = deferred
            return current
        } else {
            // Before a new disposable replaces the old one, cancel(null) is called on the stored job
            // and the job is dropped.
            job?.cancel(null)
            job = null
            return ViewDisposable(view, deferred).also { disposable = it }
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        val delegate = delegate ?: return
        restartable = true
        delegate.imageLoader.enqueue(delegate.initialRequest)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val delegate = delegate ?: return
        delegate.job.cancel(null)
        val target = delegate.target
        if (target is androidx.lifecycle.LifecycleObserver) delegate.lifecycle.removeObserver(target)
        delegate.lifecycle.removeObserver(delegate)
    }
}
