package app.session

/** Holds two callbacks, an enabled flag and a coroutine scope. */
class SessionState(
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
) {
    var enabled: Boolean = false

    /**
     * The scope is created once, when this state is constructed.
     */
    val scope: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO)
}
