/*
 * Form screen for entering a display name and creating a group. A spinner replaces it while the
 * connection is still connecting. The name lives in local remembered state: one helper object
 * writes typed text into it, and another reads it when the button is pressed and hands it to the
 * view model.
 */
package ui.screens.group

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.sketch.FormTextField
import app.sketch.RoundedButton

import com.wellelin.scribbleio.R
import com.wellelin.scribbleio.ui.screens.main.MainViewModel

import app.ads.ScribbleScreen

import ub.ConnectionStatus

@Composable
fun GroupScreen(
    viewModel: MainViewModel,
    connectionState: ConnectionStatus,
) {

    // The state is remembered so the typed name survives recomposition. It is lost when this
    // composable leaves composition, such as when the route switches to a channel entry.
    val displayName = remember {
        mutableStateOf(value = "")
    }
    val context = LocalContext.current

    Box(modifier = Modifier.fillMaxSize()) {
        // Only the Connecting status swaps the form for a spinner; every other status, including
        // Disconnected, keeps the form visible.
        if (connectionState == ConnectionStatus.Connecting) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        } else {
            ScribbleScreen {
                Column(
                    modifier = Modifier.padding(
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 20.dp,
                    ),
                ) {
                    // The updater is remembered and keyed on the state object, which stays the
                    // same across recompositions, so typing does not build a new callback on every
                    // keystroke.
                    FormTextField(
                        label = stringResource(id = R.string.display_name),
                        paddingTop = 8f,
                        value = displayName.value,
                        onValueChange = remember(displayName) {
                            DisplayNameUpdater(displayName = displayName)
                        },
                    )
                    // The click action is rebuilt on each recomposition. It reads
                    // displayName.value only when clicked, so it always sees the current text.
                    RoundedButton(
                        text = stringResource(id = R.string.create_group),
                        onClick = CreateGroupAction(
                            context = context,
                            displayName = displayName,
                            viewModel = viewModel,
                        ),
                        topPadding = 16.dp,
                    )
                }
            }
        }
    }
}
