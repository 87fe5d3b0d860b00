/*
 * Builds the form for joining a group, holding the display name, group code and room URL as
 * remembered local state. The base URL, invite route and game name come from AppConfig with
 * built-in fallbacks, and an incoming groupId seeds the code and URL fields. While the connection
 * state is Loading, only a centered spinner shows. Any other state shows the fields and a join
 * button, which derives a code and hands it to viewModel.joinGroup with the display name and
 * context.
 */
package ui.screens.group

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sketch.RoundedButton
import app.sketch.FormTextField
import com.wellelin.scribbleio.R
import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import app.ads.ScribbleScreen
import ub.ConnectionState
import app.config.AppConfig

@Composable
fun JoinGroupForm(viewModel: MainViewModel,
                  connectionState: ConnectionState,
                  groupId: String) {
    // All three fields start empty and survive recomposition through remember, but they are lost
    // when the form leaves composition.
    var displayName by remember {
        mutableStateOf("")
    }
    var groupCode by remember {
        mutableStateOf("")
    }
    var roomURL by remember {
        mutableStateOf("")
    }

    val context = LocalContext.current
    // A configured value of "null" falls back to the built-in default
    val baseURL = AppConfig.getString("main_view_url").takeIf { it != "null" } ?: "https://game.example/"
    val roomRoute = AppConfig.getString("main_view_url_invite_route").takeIf { it != "null" } ?: "?id="
    val gameName = AppConfig.getString("web_view_game_name").takeIf { it != "null" } ?: "Doodlr.io"

    // A non-empty groupId fills groupCode and roomURL once for each new groupId, so edits the user
    // types into either field afterwards stay.
    LaunchedEffect(groupId) {
        if (groupId != "") {
            groupCode = groupId
            roomURL = "$baseURL$roomRoute$groupCode"
        }
    }


    Box(modifier = Modifier.fillMaxSize()) {
        // Only Loading is matched, so every other state, including Connected and Room, falls
        // through to the form.
        when (connectionState) {
            ConnectionState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            else -> {
                ScribbleScreen {
                    Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)) {
                        FormTextField(value = displayName,
                            onValueChange = {
                                displayName = it
                            },
                            label = stringResource(R.string.display_name),
                            cornerRadius = 8.dp
                        )
                        FormTextField(value = groupCode,
                            onValueChange = {
                                groupCode = it
                            },
                            label = stringResource(R.string.group_code),
                            cornerRadius = 8.dp
                        )
                        Text(text = stringResource(R.string.or), color = Color.Gray, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, modifier = Modifier.align(alignment = Alignment.CenterHorizontally))
                        // The label string gets gameName as its format argument, so the prompt
                        // names the configured game.
                        FormTextField(value = roomURL,
                            onValueChange = {
                                roomURL = it
                            },
                            label = context.getString(R.string.room_url, gameName),
                            cornerRadius = 8.dp
                        )
                        RoundedButton(onClick = {
                                        val code = if (roomURL != "") roomURL.removePrefix("$baseURL$roomRoute") else groupCode
                                        viewModel.joinGroup(displayName, code, context)
                                    },
                                   text = stringResource(R.string.join_group),
                                   fontSize = 16
                        )
                    }
                }
            }
        }
    }
}
