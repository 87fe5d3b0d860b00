package app.game

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.wellelin.scribbleio.R

/**
 * Composable slots for the exit-game confirmation dialog: two button labels and a title, each a
 * fixed lambda.
 */
object ExitGameDialogs {
    val ExitGameButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.exit_game_confirm))
    }
    val GoBackButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.go_back))
    }
    /**
     * The title slot takes no scope parameter.
     */
    val ExitGameTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.exit_game_title))
    }
}
