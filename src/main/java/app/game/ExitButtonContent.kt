/*
 * Holds the label content for an exit button: a localized text drawn in the theme's text color.
 */
package app.game

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.wellelin.scribbleio.R

/**
 * Typed as a RowScope lambda, so it fits slots such as a button's content.
 */
val ExitButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.exit_game),
        color = LocalAppColors.current.textColor,
        fontSize = 23.sp,
    )
}
