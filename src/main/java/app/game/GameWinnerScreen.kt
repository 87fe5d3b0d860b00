/*
 * Shows a winner celebration while the view model's showWinner flow is true. It draws confetti
 * from three parties, hides the software keyboard and scales in a winner title with a bouncy
 * spring. Once every confetti party has ended, it calls InterstitialAdHelper.init with a
 * ResetAndUnlockAction callback. A remembered flag limits this to one ad request while the winner
 * box stays in composition. The celebration restarts in full only after showWinner has gone false
 * and then true again.
 */
package app.game

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.wellelin.scribbleio.R
import app.ads.InterstitialAdHelper
import app.animation.AnimationState
import app.theme.LocalAppColors
import app.utils.UnitUtils
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.PartySystem
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GameWinnerScreen(
    gameViewModel: GameViewModel
) {
    // The initial false means nothing is drawn until the flow emits true.
    val showWinner by gameViewModel.showWinner.collectAsState(initial = false)
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // When showWinner turns false the Box leaves composition and its remembered state is dropped.
    // A later true replays confetti and animation and allows a fresh ad request.
    if (showWinner) {
        // winner content
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Shows the interstitial ad once the confetti has ended
            fun showInterstitialAd(){
                // The ad unit id is looked up by resource name at runtime. The callback receives
                // both the context and the view model.
                InterstitialAdHelper.init(
                    context = context,
                    unitId = UnitUtils.getStringResourceByName(context, "admob_game_activity_interstitial_id"),
                    callback = ResetAndUnlockAction(
                        context = context,
                        viewModel = gameViewModel
                    )
                )
            }
            // Remembered so it survives the recompositions that happen while the confetti runs.
            // Without remember, each recomposition would reset it to false, and a later end
            // callback could request the ad again.
            val adRequested = remember { mutableStateOf(false) }
            // Left stream: emits 30 particles per second for 3 seconds, about 90 in all, from the
            // left edge at mid-height. It fires at angle -45 with a 30-degree spread. The copy
            // below turns the angle by -90 to -135 and moves the origin to x = 1.0, mirroring this
            // stream from the right edge. The third party is a burst in all directions from the
            // upper centre, emitting for 100 ms and capped at 100 particles.
            val party = Party(
                angle = -45,
                spread = 30,
                speed = 10f,
                colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                position = Position.Relative(x = 0.0, y = 0.5),
                emitter = Emitter(3, TimeUnit.SECONDS).perSecond(30)
            )
            // Show the confetti particle effect
            KonfettiView(
                modifier = Modifier.fillMaxSize(),
                parties = listOf(
                    party,
                    party.copy(
                        angle = party.angle - 90,
                        position = Position.Relative(x = 1.0, y = 0.5)
                    ),
                    Party(
                        spread = 360,
                        speed = 0f,
                        colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                        position = Position.Relative(x = 0.5, y = 0.3),
                        emitter = Emitter(100, TimeUnit.MILLISECONDS).max(100)
                    )
                ),
                updateListener = object : OnParticleSystemUpdateListener {
                    // Called on every update for each party that has ended; the ad is requested
                    // once, when no party is still active.
                    override fun onParticleSystemEnded(system: PartySystem, activeSystems: Int) {
                        // activeSystems reaches zero only after all three parties have ended, so
                        // the ad waits for the 3-second streams as well as the short burst.
                        if (activeSystems == 0 && !adRequested.value) {
                            // The flag is set before the call, so any further end callback skips
                            // the request.
                            adRequested.value = true
                            showInterstitialAd()
                        }
                    }
                }
            )
            // expandState starts at NONE, so the first frame targets 0f and the title is drawn at
            // zero scale. The LaunchedEffect then sets START, and the target becomes 1f. With a
            // damping ratio of 0.3 the spring is underdamped, so the scale overshoots past 1
            // before settling, giving a bounce.
            val expandState = remember { mutableStateOf(AnimationState.NONE) }
            val isHidden = expandState.value == AnimationState.NONE
            val animatableColor = animateFloatAsState(
                targetValue = if (isHidden) 0f else 1f,
                animationSpec = spring(dampingRatio = 0.3f, stiffness = 400f)
            )
            // Keyed on Unit, so it runs once each time this box enters composition. The keyboard
            // controller may be null, hence the safe call.
            LaunchedEffect(Unit) {
                expandState.value = AnimationState.START
                keyboardController?.hide()
            }
            // animatableColor.value drives both scale axes, growing the centred title from 0 to
            // full size.
            Text(
                text = stringResource(R.string.game_winner),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                    .align(Alignment.Center)
                    .scale(
                        scaleX = animatableColor.value,
                        scaleY = animatableColor.value
                    ),
                color = LocalAppColors.current.textColor,
                fontSize = 30.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}
