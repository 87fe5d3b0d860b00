package app.ads

import app.state.GroupState
import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import io.getstream.chat.android.client.models.Channel
import nh.i0_2

/**
 * Connects the host, then creates a messaging channel with a random
 * six-character id and publishes the outcome to the view model's state.
 */
suspend fun createGameGroupCoroutine(viewModel: MainViewModel, gameName: String) {
    val login = viewModel.connectUser(gameName)
    // If the connect step fails, the function returns without setting groupState, so the Loading
    // state is never shown.
    if (!login.d()) {
        return
    }

    viewModel.groupState.value = GroupState.Loading

    // The id is six characters taken from A–Z and 0–9.
    val groupName = c7.a_2.D(
        6,
        nh.x_2.K0(fi.c_2('A', 'Z'), fi.c_2('0', '9'))
    )

    // The channel's only initial member is the current user.
    val members = db.b_2.H(viewModel.currentUserId())
    val extraData = i0_2.g0(
        Pair("name", ck.c_2.m(gameName)),
        Pair("host_name", gameName),
        Pair("game_status", "START")
    )
    val result = jd.c_2.a(viewModel.chatClient.c("messaging", groupName, members, extraData))

    // groupState always ends up as either Success or Error. The cast to Channel assumes a
    // successful result holds one.
    if (result.d()) {
        val channelState = GroupState.Success(result.a() as Channel)
        viewModel.groupState.value = channelState
    } else {
        val failure = GroupState.Error(result.b())
        viewModel.groupState.value = failure
    }
}
