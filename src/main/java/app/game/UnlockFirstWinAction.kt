/*
 * Builds a callback that starts a new round on the IO dispatcher in the view model's scope. If an
 * activity can be found from the context, it also unlocks the first-win achievement through Play
 * Games.
 */
package app.game

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.utils.findActivity
import com.google.android.gms.games.PlayGames
import com.wellelin.scribbleio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun UnlockFirstWinAction(
    context: Context,
    viewModel: GameViewModel,
) = {
    viewModel.viewModelScope.launch(
        Dispatchers.IO, block = { startNewRound(viewModel) }
    )
    if (context.findActivity() != null) {
        // The round is launched asynchronously, so this unlock runs without waiting for
        // startNewRound to finish.
        PlayGames.getAchievementsClient(context.findActivity()!!).unlock(context.getString(R.string.achievement_win_first_game))
    }
}
