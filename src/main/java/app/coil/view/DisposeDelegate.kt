package app.coil.view

/**
 * Same teardown as a detach, then the reference is cleared so later attach events return early.
 */
internal fun disposeDelegate(
    manager: ViewTargetRequestManager
) {
    val delegate = manager.delegate
    if (delegate != null) {
        delegate.e.c(null)
        val target = delegate.c
        if (target is androidx.lifecycle.p_2) delegate.d.c(target)
        delegate.d.c(delegate)
    }
    manager.delegate = null
}
