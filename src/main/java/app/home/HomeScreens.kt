/*
 * Provides two Compose screens: a splash that grows the logo with an overshooting scale, waits a
 * config-driven delay and then navigates to main, and an update prompt whose ways out depend on
 * whether the update is mandatory. The dialog only reports clicks through its callbacks, so
 * callers must hide it themselves.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ads.NavigateToPopUp
import com.wellelin.scribbleio.R
import app.config.AppConfig
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(navController: NavController) {
    // Starts at scale 0 so the logo is invisible until the effect below animates it, and remember
    // keeps the same Animatable across recompositions.
    var scaleFactor = remember { Animatable(0f) }
    var alphaValue = animateFloatAsState(1f, tween(1000, 500))
    // Keyed on a constant, so the sequence runs once when the splash enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        // OvershootEasing lets the scale briefly pass 0.7 before it settles there.
        scaleFactor.animateTo(0.7f,
            animationSpec = tween(800, 0, OvershootEasing))
        // Starts only after the scale animation finishes, and a missing or non-numeric value such
        // as "abc" falls back to 1000 ms.
        delay(AppConfig.getString("delay_time_in_millis").toLongOrNull()?:1000)
        // Pops "splash" itself off the back stack, so Back from main does not return to the
        // splash.
        navController.navigate("main", NavigateToPopUp)
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painter =
        painterResource(R.drawable.scribble_logo_transparent), null, modifier = Modifier.scale(scaleFactor.value).alpha(alphaValue.value))

    }
}

@Composable
fun UpdateDialog(
    isMandatory: Boolean,
    onLaterClicked: () -> Unit,
    onUpdateClicked: () -> Unit
) {
    // When mandatory, Back and outside taps do nothing, and the Later button is left out below, so
    // Update is the only choice offered.
    val dismissAction = { if (!isMandatory) onLaterClicked() }

    AlertDialog(
        onDismissRequest = dismissAction,
        confirmButton = {
            TextButton(onClick = onUpdateClicked) {
                Text(stringResource(R.string.update))
            }
        },
        dismissButton = {
            if (!isMandatory) {
                TextButton(onClick = onLaterClicked) {
                    Text(stringResource(R.string.later))
                }
            }
        },
        title = {
            Text(stringResource(R.string.update_available))
        },
        text = {
            val message = if (isMandatory) {
                stringResource(R.string.mandatory_update)
            } else {
                stringResource(R.string.optional_update)
            }
            Text(text = message)
        }
    )
}
