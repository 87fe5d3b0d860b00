package app.ads

import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import io.getstream.chat.android.client.call.await
import app.game.message.ChannelResult

internal suspend fun joinGameGroupCoroutine(
    model: MainViewModel,
    code: String,
    gameGroup: String
) {
    // If connecting fails nothing is emitted, so joinState keeps its previous value and no Loading
    // or Failed state is shown.
    val result = model.connectUser(code)
    if (result.isSuccess) {
        model.joinState.emit(ChannelResult.Loading)
        val channelClient =
            model.chatClient.channel("messaging:" + gameGroup.uppercase().trim())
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
