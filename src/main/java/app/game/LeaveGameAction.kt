/*
 * Builds a callback that leaves the game and then, if an activity is present, restarts the main
 * activity in a fresh task and finishes this one.
 */
package app.game

import android.app.Activity
import android.content.Intent
import com.wellelin.scribbleio.ui.screens.main.MainActivity

fun LeaveGameAction(
    viewModel: GameViewModel,
    activity: Activity?,
) = {
    viewModel.leaveGame()
    activity?.apply {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // Clearing the task removes the game screens from the back stack.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
    activity?.finish()
    Unit
}
