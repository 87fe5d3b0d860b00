/*
 * Composable screen for a deleted game. It shows a centred bold message from string resources
 * above a centred button that runs the supplied exitGame callback. The button's label comes from
 * ExitButtonContent.
 */
package app.game

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

object GameDeletedScreen {
    @Composable
    fun Content(exitGame: () -> Unit) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The column spans the full width minus 20dp on each side and is centred in the
            // full-size box, so the text and button sit in the middle of the screen.
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).align(Alignment.Center)) {
                // The text colour is read from LocalAppColors, so it follows whatever app colours
                // are provided above this composable.
                Text(
                    stringResource(com.wellelin.scribbleio.R.string.game_deleted),
                    Modifier.align(Alignment.CenterHorizontally),
                    LocalAppColors.current.textColor,
                    24.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Reuse the remembered click handler unless exitGame changed
                // A new lambda is stored only when exitGame changed or the slot is still empty.
                val onClick = remember(exitGame) { { exitGame() } }
                Button(onClick = onClick, modifier = Modifier.align(Alignment.CenterHorizontally), content = ExitButtonContent)
            }
        }
    }
}
