/*
 * Builds a callback that clears the winner and then, if an activity can be found from the context,
 * unlocks the first-win achievement through Play Games.
 */
package app.game

import android.content.Context
import app.utils.findActivity
import com.google.android.gms.games.PlayGames
import com.wellelin.scribbleio.R

fun ResetAndUnlockAction(context: Context, viewModel: GameViewModel) = {
    viewModel.winner.value = null
    if (context.findActivity() != null) {
        PlayGames.getAchievementsClient(context.findActivity()!!).unlock(context.getString(R.string.achievement_win_first_game))
    }
}
