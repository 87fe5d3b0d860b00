/*
 * Defines the screen colours as one object, provided to composables through a static composition
 * local that defaults to it, plus standalone colours taken from the palette.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's screens, read through [LocalAppColors].
 */
object AppColors {
    val textColor = ColorPalette.darkGrey
    val backgroundColor = Color.White
    val content = ColorPalette.darkGrey
    val menuBackground = ColorPalette.lightGrey
}

/**
 * Being static, providing a different value recomposes the whole subtree, not only the readers.
 */
val LocalAppColors = staticCompositionLocalOf { AppColors }

val TitleColor = ColorPalette.blue

val Purple80 = ColorPalette.purple

val MessageTextColor = ColorPalette.darkBlue

val DividerColor = ColorPalette.grey
