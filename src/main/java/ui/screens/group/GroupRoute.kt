/*
 * Top-level route for the group screen. It collects connection status, messages and group state
 * from the view model and feeds them to the bottom-sheet wrapper. The sheet shows the latest
 * message and opens on disconnect. The main area switches between the creation form and a channel
 * entry, depending on the group result.
 */
package ui.screens.group

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import app.game.message.ChannelResult
import com.wellelin.scribbleio.ui.screens.main.MainViewModel

import ub.ConnectionStatus

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GroupRoute(viewModel: MainViewModel) {

    // Disconnected here drives the bottom sheet, while Connecting is handled inside the screen.
    val connectionStatus by viewModel.connectionStatus.collectAsState()
    // MessageContent receives null until the message flow first emits.
    val messageFlow by viewModel.message.collectAsState(initial = null)
    val groupState by viewModel.groupState.collectAsState()
    // rememberBottomSheetScaffoldState keeps the same sheet state across recompositions of this
    // route, which lets the wrapper's expand effect key on it.
    GroupBottomSheet(
        bottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
        openSheet = connectionStatus is ConnectionStatus.Disconnected,
        sheetContent = {
            MessageContent(
                message = messageFlow,
            )
        },
        mainContent = {
            // A created game shows its entry; a failed one shows the entry's error label.
            when (val group = groupState) {
                is ChannelResult.Success -> ChannelEntry(group.channel)
                is ChannelResult.Failure -> ChannelEntry(null)
                else -> GroupScreen(
                    viewModel = viewModel,
                    connectionState = connectionStatus,
                )
            }
        },
    )
}
