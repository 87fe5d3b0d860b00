package app.colorpicker

import androidx.compose.ui.graphics.Color

class ColorSelectCallback(
    @JvmField val index: Int,
    val color: Color,
    @JvmField val onSelect: (Int, Color) -> Unit
) : () -> Unit {
    /**
     * Hands the color to onSelect with its index.
     */
    override fun invoke() {
        onSelect(index, color)
    }
}
