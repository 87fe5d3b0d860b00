package app.game

import io.getstream.chat.android.client.call.await
import io.getstream.chat.android.client.models.Message

/**
 * Sets the image prompt for latest player to be drawn and sends game status to channel data
 * which would inform other users about starting of game
 */
suspend fun setSelectedWord(
    viewModel: GameViewModel,
    selectedWord: String,
) {
    // Sets the text prompt for the latest player
    viewModel.selectedWordState.value = selectedWord

    // Publish message which would tell that latest player has selected word
    viewModel.chatClient
        .sendMessage(
            viewModel.gameChannel.type,
            viewModel.gameChannel.id,
            Message(
                text = String.format(
                    (
                        viewModel.wordMessageTemplates[viewModel.language]
                            ?: viewModel.wordMessageTemplates["en"]
                    ).toString(),
                    viewModel.gameChannel.cid
                        .split(":")[1],
                ),
            ),
            false,
        ).await()

    // Publish game status
    viewModel.currentUser()?.name?.let { hostName ->
        viewModel.chatClient.channel(viewModel.gameChannel.cid)
            .updatePartial(
                mapOf(
                    "name" to hostName.replaceFirstChar(Char::titlecase),
                    "host_name" to hostName,
                    "game_status" to "START",
                    "selected_word" to selectedWord,
                ),
            ).await()
    }
}
