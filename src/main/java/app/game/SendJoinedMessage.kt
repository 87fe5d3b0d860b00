/*
 * Posts a localized message into the game's chat channel announcing that the current user joined,
 * and suspends until the send request completes.
 */
package app.game

import io.getstream.chat.android.client.call.await
import io.getstream.chat.android.client.models.Message

suspend fun GameViewModel.sendJoinedMessage() {
    val currentUser = currentUser() ?: return
    // Falls back to the English template when the view model's language has none.
    val template = joinedMessageTemplates[language] ?: joinedMessageTemplates["en"]
    val message = String.format(template.toString(), currentUser.name)
    val (channelType, channelId) = channelInfo
    val request = chatClient.sendMessage(
        channelType = channelType,
        channelId = channelId,
        message = Message(text = message),
    )
    request.await()
}
