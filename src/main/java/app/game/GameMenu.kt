/*
 * Shows a confirm-to-leave dialog that the system back button opens and closes. A remembered
 * boolean state holds whether the dialog is visible. Dismissing the dialog or tapping the go-back
 * button clears that state through HideDialogAction. The confirm button runs LeaveGameAction,
 * which leaves the game and returns to the main activity.
 */
package app.game

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.game.ExitGameDialogs.ExitGameButton
import app.game.ExitGameDialogs.ExitGameTitle
import app.game.ExitGameDialogs.GoBackButton
import app.utils.findActivity

@Composable
fun GameMenu(gameViewModel: GameViewModel) {
    val visibility = remember {
        mutableStateOf(false)
    }
    // The activity can be null, and LeaveGameAction then only calls leaveGame, with no restart or
    // finish.
    val activity: Activity? = LocalContext.current.findActivity()
    // Back is always intercepted here, so it never leaves this screen directly, and a second press
    // while the dialog is showing hides it again.
    BackHandler(enabled = true) {
        visibility.value = !visibility.value
    }
    if (visibility.value) {
        AlertDialog(
            onDismissRequest = { visibility.value = false },
            confirmButton = {
                TextButton(
                    onClick = LeaveGameAction(
                        viewModel = gameViewModel,
                        activity = activity
                    )
                ) { ExitGameButton() }
            },
            dismissButton = {
                TextButton(onClick = remember(visibility) { HideDialogAction(menuVisibility = visibility) }) {
                    GoBackButton()
                }
            },
            title = { ExitGameTitle() })
    }
}
