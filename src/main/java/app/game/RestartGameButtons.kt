package app.game

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.wellelin.scribbleio.R

/**
 * Holds the restart button label slot used by the game screen.
 */
object RestartGameButtons {
    val RestartButton: @Composable RowScope.() -> Unit = {
        // Unlike the exit labels, this one passes an explicit font size of 21.
        Text(stringResource(R.string.game_restart), fontSize = 21.sp)
    }
}
