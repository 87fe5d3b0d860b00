/*
 * Lets Compose draw an Android Drawable as a Painter. Remembering the painter attaches a
 * DrawableCallback, makes the drawable visible and starts any animation. Forgetting or abandoning
 * it reverses those steps. Each drawable invalidation increments invalidations, which onDraw
 * reads, so Compose redraws for every frame the drawable requests.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] implementation which wraps an Android [Drawable].
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    val invalidations = mutableStateOf(0)
    private val callback by lazy { DrawableCallback(this) }

    init {
        // A negative intrinsic dimension, such as -1 for drawables with no size, leaves the bounds
        // unset until the first draw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ drawable.intrinsicWidth,
                /* bottom = */ drawable.intrinsicHeight,
            )
        }
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255: 0.5 gives 127.5, which rounds to 128, and 1.2 gives 306, which is
        // clamped to 255. Returning true tells Compose the painter applied the alpha itself.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(/* visible = */ false, /* restart = */ false)
        drawable.callback = null
    }

    override fun onRemembered() {
        // The callback is attached before the restart and start calls, so any invalidations and
        // scheduling they trigger reach this painter.
        drawable.callback = callback
        drawable.setVisible(/* visible = */ true, /* restart = */ true)
        (drawable as? Animatable)?.start()
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        return true
    }

    override val intrinsicSize: Size
        get() = when {
            drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 -> {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            }
            else -> {
                // With no intrinsic size the painter reports Unspecified, which leaves its size
                // entirely to the layout.
                Size.Unspecified
            }
        }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            invalidations.value // Read the State so we get invalidated
            // Bounds are reset to the draw area on every frame, rounded to whole pixels; for
            // example, 100.4 by 50.6 becomes 100 by 51.
            drawable.setBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ size.width.roundToInt(),
                /* bottom = */ size.height.roundToInt(),
            )
            try {
                // save and restore wrap the draw in try/finally, so canvas changes made by the
                // drawable do not leak, even if draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
