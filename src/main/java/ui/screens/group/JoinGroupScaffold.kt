package ui.screens.group

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.client.models.Channel

/**
 * Shows the joined room once connected, the join form before.
 */
@Composable
fun JoinGroupScaffold(
    scaffoldState: ScaffoldState,
    connected: Boolean,
    roomDetails: @Composable () -> Unit,
    form: @Composable () -> Unit,
) {
    Scaffold(scaffoldState = scaffoldState) {
        // Only one of the two slots is composed at a time.
        if (connected) roomDetails() else form()
    }
}

/** The joined room: its code and the way into the game. */
@Composable
fun RoomDetails(room: Channel?) {
    // A null room shows nothing rather than an empty entry.
    if (room != null) ChannelEntry(room)
}

/** The connection error in the bottom sheet. */
@Composable
fun MessageContent(message: String?) {
    // A null message shows as empty text but keeps its padding.
    Text(text = message ?: "", modifier = Modifier.padding(16.dp))
}
