package app.game

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.utils.findActivity
import com.google.android.gms.games.PlayGames
import com.google.android.gms.internal.games_v2.zzce
import com.google.android.gms.internal.games_v2.zzcl
import com.wellelin.scribbleio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun UnlockFirstWinAction(
    context: Context,
    viewModel: GameViewModel,
) = {
    viewModel.viewModelScope.launch(
        Dispatchers.IO, block = UnlockGameJob(viewModel, null)
    )
    if (context.findActivity() != null) {
        val gamesClient: zzcl = PlayGames.a()
        gamesClient.a.a(zzce(context.getString(R.string.achievement_win_first_game)))
    }
}
