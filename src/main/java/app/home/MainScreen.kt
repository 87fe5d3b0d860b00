/*
 * Builds the home menu from three remembered text fields, three buttons, the no-ads prompt and the
 * rewarded interstitial flow behind it. Three remote config strings supply the base address, the
 * invite route and the game name, and each has a built-in fallback. Whenever the view model's room
 * flow emits, a game opens. The link button hands all three fields to OpenLinkLambda together with
 * the base address and route.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ads.ScribbleScreen
import app.ads.showAdPrompt
import app.ads.showRewardedAdFlow
import app.config.AppConfig
import app.sketch.FormTextField
import app.sketch.RoundedButton
import com.wellelin.scribbleio.R
import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import com.wellelin.scribbleio.ui.screens.main.NoOpLambda
import ui.screens.group.DisplayNameSetter
import ui.screens.group.GroupIdSetter
import ui.screens.group.InputSetter
import ui.screens.group.OpenGameLambda
import ui.screens.group.OpenLinkLambda

/**
 * The main menu: a name and game code, or a game link or web address, the ways to create and join a game, and the no-ads
 * prompt.
 */
@Composable
fun MainScreen(navController: NavController) {
    val viewModel = hiltViewModel<MainViewModel>()
    val context = LocalContext.current
    val displayName = remember { mutableStateOf("") }
    val groupId = remember { mutableStateOf("") }
    val input = remember { mutableStateOf("") }
    val showAdDialog = remember { mutableStateOf(false) }
    // The literal text null counts as unset and falls back to the default, as do the next two
    // values.
    val baseURL = AppConfig.getString("main_view_url").takeIf { it != "null" } ?: "https://game.example/"
    val roomRoute = AppConfig.getString("main_view_url_invite_route").takeIf { it != "null" } ?: "?id="
    val gameName = AppConfig.getString("web_view_game_name").takeIf { it != "null" } ?: "Doodlr.io"

    // A game joined through a link opens at once.
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so the collection starts once and lasts as long as this
        // composition; each room it emits opens a game.
        viewModel.room.collect { OpenGameLambda(context, it).invoke() }
    }
    ScribbleScreen {
        Column(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each setter is remembered per state holder, so recomposition reuses the same lambda
            // instance.
            FormTextField(
                value = displayName.value,
                onValueChange = remember(displayName) { DisplayNameSetter(displayName) },
                label = stringResource(R.string.display_name),
            )
            FormTextField(
                value = groupId.value,
                onValueChange = remember(groupId) { GroupIdSetter(groupId) },
                label = stringResource(R.string.group_code),
            )
            FormTextField(
                value = input.value,
                onValueChange = remember(input) { InputSetter(input) },
                label = context.getString(R.string.room_url, gameName),
            )
            // OpenLinkLambda receives the state holders themselves rather than their current text.
            RoundedButton(
                text = stringResource(R.string.open_link),
                onClick = OpenLinkLambda(viewModel, baseURL, roomRoute, context, displayName, groupId, input),
                topPadding = 8.dp,
            )
            RoundedButton(
                text = stringResource(R.string.create_group),
                onClick = { navController.navigate("create_group") },
                topPadding = 8.dp,
            )
            RoundedButton(
                text = stringResource(R.string.join_group),
                onClick = { navController.navigate("join_group") },
                topPadding = 8.dp,
            )
            // The prompt and the rewarded flow below share showAdDialog.
            showAdPrompt(showAdDialog)
        }
    }
    // This sits outside ScribbleScreen and gets the rewarded unit id from config and a callback
    // that does nothing.
    showRewardedAdFlow(
        context,
        AppConfig.getString("admob_main_activity_rewarded_interstitial_id"),
        showAdDialog,
        NoOpLambda,
    )
}
