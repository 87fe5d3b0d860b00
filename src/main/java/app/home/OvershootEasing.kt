/*
 * Wraps Android's OvershootInterpolator with tension 4 as a Compose easing, so output overshoots 1
 * before settling.
 */
package app.home

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Easing

internal object OvershootEasing : Easing {
    override fun transform(fraction: Float): Float {
        return OvershootInterpolator(4f).getInterpolation(fraction)
    }
}
