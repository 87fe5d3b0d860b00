/*
 * Drives one group creation from start to end. A failed login returns before groupState changes.
 * Otherwise groupState becomes Loading, and the awaited createChannel result then sets it to
 * Success or Failure.
 */
package app.ads

import app.game.message.ChannelResult
import app.http.RandomStringGenerator
import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import io.getstream.chat.android.client.call.await
import io.getstream.chat.android.client.models.Channel

/**
 * Connects the host, then creates a messaging channel with a random
 * six-character id and publishes the outcome to the view model's state.
 */
suspend fun createGameGroupCoroutine(viewModel: MainViewModel, hostName: String) {
    val login = viewModel.connectUser(hostName)
    // When the connect fails, groupState keeps its previous value, so observers never see Loading
    // or Failure for this attempt.
    if (!login.isSuccess) {
        return
    }

    viewModel.groupState.value = ChannelResult.Loading

    // Each of the 6 characters is drawn from 36 symbols (26 uppercase letters and 10 digits),
    // which gives 36^6 = 2,176,782,336 possible ids.
    val groupId = RandomStringGenerator.generate(
        6,
        ('A'..'Z').plus('0'..'9')
    )

    val members = listOf(viewModel.currentUserId())
    // For example, a hostName of "alice" gives name "Alice", while host_name keeps "alice"
    // unchanged.
    val extraData = mapOf(
        Pair("name", hostName.replaceFirstChar(Char::titlecase)),
        Pair("host_name", hostName),
        Pair("game_status", "START")
    )
    val result = viewModel.chatClient.createChannel("messaging", groupId, members, extraData).await()

    if (result.isSuccess) {
        val channelState = ChannelResult.Success(result.data() as Channel)
        viewModel.groupState.value = channelState
    } else {
        val failure = ChannelResult.Failure(result.error())
        viewModel.groupState.value = failure
    }
}
