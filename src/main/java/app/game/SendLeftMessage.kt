/*
 * Posts a message to the game channel saying the current user left, using the viewModel's language
 * template or falling back to "en".
 */
package app.game

import io.getstream.chat.android.client.call.await
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User

suspend fun sendLeftMessage(
    viewModel: GameViewModel,
    currentUser: User,
) {
    // If neither template exists, toString on null makes the format string "null".
    viewModel.chatClient
        .sendMessage(
            viewModel.gameChannel.type,
            viewModel.gameChannel.id,
            Message(
                text = String.format(
                    (viewModel.leftMessageTemplates[viewModel.language] ?: viewModel.leftMessageTemplates["en"]).toString(),
                    currentUser.name,
                ),
                user = currentUser,
            ),
            false,
        ).await()
}
