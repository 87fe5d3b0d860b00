package app.game

import android.content.Context
import app.utils.findActivity
import com.google.android.gms.games.PlayGames
import com.google.android.gms.internal.games_v2.zzce
import com.google.android.gms.internal.games_v2.zzcl
import com.wellelin.scribbleio.R

fun ResetAndUnlockAction(context: Context, viewModel: GameViewModel) = {
    viewModel.gameResult.value = null
    if (context.findActivity() != null) {
        val gamesClient: zzcl = PlayGames.a()
        gamesClient.a.a(zzce(context.getString(R.string.achievement_win_first_game)))
    }
}
