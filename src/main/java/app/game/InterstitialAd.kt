/*
 * Adds a horizontally centred purple button to a Column. Tapping it calls
 * InterstitialAdHelper.init with the game's interstitial unit id and an UnlockFirstWinAction
 * callback built from the current context and view model. Both the unit id and the button label
 * are resolved by resource name through UnitUtils.
 */
package app.game

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ads.InterstitialAdHelper
import app.theme.Purple80
import app.utils.UnitUtils

@Composable
fun ColumnScope.InterstitialAd(
    gameViewModel: GameViewModel
) {
    val context = LocalContext.current
    // Each tap calls init again with a new callback, and nothing here disables the button between
    // taps. The ColumnScope receiver is what makes align(Alignment.CenterHorizontally) available
    // below.
    Button(
        onClick = {
            InterstitialAdHelper.init(
                context = context,
                unitId = UnitUtils.getStringResourceByName(context, "admob_game_activity_interstitial_id"),
                callback = UnlockFirstWinAction(
                    context = context,
                    viewModel = gameViewModel
                )
            )
        },
        modifier = Modifier
            .padding(12.dp)
            .align(Alignment.CenterHorizontally),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Purple80,
            contentColor = Color.White
        )
    ) {
        // The label is looked up by name, the same way as the ad unit id.
        Text(
            text = UnitUtils.getStringResourceByName(context, "dawn_dialog_winner_get_first_win_on")
        )
    }
}
