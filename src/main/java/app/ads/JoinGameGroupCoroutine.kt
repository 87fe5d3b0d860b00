/*
 * Connects the user by name, then adds the current user to a messaging channel and reports
 * progress and the outcome through joinState.
 */
package app.ads

import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import io.getstream.chat.android.client.call.await
import app.game.message.ChannelResult

internal suspend fun joinGameGroupCoroutine(
    model: MainViewModel,
    name: String,
    groupId: String
) {
    val result = model.connectUser(name)
    // If connecting fails, nothing is emitted and joinState keeps its last value.
    if (result.isSuccess) {
        model.joinState.emit(ChannelResult.Loading)
        val channelClient =
            model.chatClient.channel("messaging:" + groupId.uppercase().trim())
        val memberIds =
            listOf(model.currentUserId())
        val res =
            channelClient.addMembers(memberIds).await()
        if (res.isSuccess) {
            model.joinState.emit(
                ChannelResult.Success(res.data())
            )
        } else {
            model.joinState.emit(
                ChannelResult.Failure(res.error())
            )
        }
    }
}
