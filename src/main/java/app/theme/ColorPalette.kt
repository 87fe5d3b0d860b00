/*
 * Holds the app's colors as singleton properties. The 0xFF top byte of each ARGB literal makes
 * every color fully opaque.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {

    init {
        // Evaluated but not stored
        Color(0xFFBB86FC)
        Color(0xFF6200EE)
        Color(0xFF3700B3)
        Color(0xFF03DAC5)
    }

    val blue = Color(0xFF005FFF)
    val purple = Color(0xFFBB86FC)
    /**
     * primaryBlue refers to the same value as blue rather than defining a separate color.
     */
    val primaryBlue = blue
    val grey = Color(0xFFEBEBEB)
    val lightBlue = Color(0xFF31AEE7)
    val darkGrey = Color(0xFF313131)
    val darkBlue = Color(0xFF1976D2)
    val lightGrey = Color(0xFFF0F0F0)
    val blueAccent = Color(0xFF82B1FF)
}
