/*
 * Renders the join screen from the view model's connection state and room flows, passing a
 * connected flag, room details and the form into JoinGroupScaffold. Recomposition follows both
 * flows, and the room flow starts from null before its first value. A side effect keyed on the
 * view model sends every connection state through FilteringCollector, so only room states reach
 * GroupCodeCopiedCollector and show a toast.
 */
package ui.screens.group

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import kotlinx.coroutines.launch
import ub.ConnectionState

@Composable
fun JoinGroup(viewModel: MainViewModel, groupId: String = "") {
    val connectionStateFlow = viewModel.connectionState
    val connectionState = connectionStateFlow.collectAsState()

    val roomFlow = viewModel.room
    val room = roomFlow.collectAsState(initial = null)



    JoinGroupScaffold(
        rememberScaffoldState(),
        connectionState.value is ConnectionState.Connected,
        {
            RoomDetails(room.value)
        },
        {
            JoinGroupForm(viewModel, connectionState.value, groupId)
        }
    )


    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()



    LaunchedEffect(viewModel) {
        coroutineScope.launch {
            viewModel.connectionState.collect(FilteringCollector<ConnectionState>(GroupCodeCopiedCollector(context)))
        }
    }
}
