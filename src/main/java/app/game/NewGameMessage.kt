/*
 * Shows the view model's latest new-game message as "name: message", sliding it in from the left
 * with a bouncy spring. A null message draws nothing. Keying on the message gives each new message
 * its own animation state, so every change replays the slide.
 */
package app.game

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.AnimationState
import app.theme.MessageTextColor

@Composable
fun NewGameMessage(
    viewModel: GameViewModel
) {
    val message = viewModel.newGameMessage.value
    // key(msg) discards the remembered expandState when a different message arrives. The new
    // message therefore starts at NONE, off-screen, and animates in again. A message equal to the
    // previous one keeps its state and does not replay.
    message?.let { msg -> key(msg) {
        // Create an animatable float for animations
        val expandState = remember { mutableStateOf(AnimationState.NONE) }
        val isHidden = expandState.value == AnimationState.NONE
        val progress = animateFloatAsState(
            targetValue = if (isHidden) 0f else 1f,
            animationSpec = spring(dampingRatio = 0.3f, stiffness = 400f)
        )

        // Trigger the animation when the message is set
        LaunchedEffect(msg) {
            // Runs after the first composition, so the first frame is drawn at progress 0 before
            // the spring starts.
            expandState.value = AnimationState.START
        }

        // Maps progress 0..1 to an offset of -200..0 dp. For example, 0 gives -200 dp, 0.5 gives
        // -100 dp and 1 gives 0 dp. Spring overshoot above 1, such as 1.1, briefly pushes the text
        // 20 dp to the right.
        val offsetX = -200 + (progress.value * 200)
        // Slide the message in from the left
        Text(
            text = "${msg.name}: ${msg.message}",
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                .height(40.dp)
                .offset(x = offsetX.dp),
            color = MessageTextColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    } }
}
