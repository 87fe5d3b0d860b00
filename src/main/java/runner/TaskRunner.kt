package runner

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a suspending block on the given context and hands back its result.
 */
class TaskRunner {
    /**
     * Suspends until the block finishes, and cancelling the caller cancels the block.
     */
    suspend fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.withContext(context, block)
}
