/*
 * Cancels the manager's delegate job, removes its target and the delegate itself as lifecycle
 * observers, then sets the manager's delegate to null.
 */
package app.coil.view

internal fun disposeDelegate(
    manager: ViewTargetRequestManager
) {
    val delegate = manager.delegate
    if (delegate != null) {
        delegate.job.cancel(null)
        val target = delegate.target
        if (target is androidx.lifecycle.LifecycleObserver) delegate.lifecycle.removeObserver(target)
        delegate.lifecycle.removeObserver(delegate)
    }
    manager.delegate = null
}
