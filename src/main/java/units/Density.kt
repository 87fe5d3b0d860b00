package units

import androidx.compose.ui.unit.Dp

/**
 * Compose's Density with its Dp conversions under plain names, so Java callers can reach them;
 * dp values travel as plain floats.
 */
interface Density : androidx.compose.ui.unit.Density {
    /**
     * Dp(dp) only wraps the float, so this is the same conversion Compose does for a dp value.
     */
    fun toPx(dp: Float): Float = Dp(dp).toPx()

    /**
     * Rounds to the nearest whole pixel, as Compose's roundToPx does.
     */
    fun toPxInt(dp: Float): Int = Dp(dp).roundToPx()
}
