/*
 * Bridges an OutcomeReceiver callback into a suspended coroutine, resuming its continuation with
 * the first result or error delivered.
 */
package bundle.helpers

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationOutcomeReceiver<R, E : Throwable>(
    private val continuation: Continuation<R>
) : OutcomeReceiver<R, E>, AtomicBoolean(false) {

    override fun onError(error: E) {
        // The inherited AtomicBoolean flips only once, so any later outcome is dropped instead of
        // resuming the continuation a second time, which would throw.
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun toString() =
        "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
