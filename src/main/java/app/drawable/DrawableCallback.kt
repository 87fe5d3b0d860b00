/*
 * Bridges a Drawable to its DrawablePainter. Invalidation bumps the painter's state counter so
 * Compose redraws it. Scheduled runnables are posted to, or removed from, the main-looper Handler.
 */
package app.drawable

import android.graphics.drawable.Drawable

class DrawableCallback(val owner: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        owner.invalidations.value++
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        HandlerHolder.mainHandler.value.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        HandlerHolder.mainHandler.value.removeCallbacks(what)
    }
}
