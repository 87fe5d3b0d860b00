/*
 * Supplies one Handler bound to the main looper. It is built on the first read of mainHandler, and
 * the NONE mode does this without any locking.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

object HandlerHolder {
    private object MainLooperHandlerFactory : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    val mainHandler: Lazy<Handler> = lazy(
        LazyThreadSafetyMode.NONE,
        MainLooperHandlerFactory
    )
}
