package app.game

import g9.t4_2
import io.getstream.chat.android.client.call.await
import io.getstream.chat.android.client.models.Message

/**
 * Sets the image prompt for latest player to be drawn and sends game status to channel data
 * which would inform other users about starting of game
 */
suspend fun SetSelectedWordJob(
    viewModel: GameViewModel,
    selectedWord: String,
) {
    // Sets the text prompt for the latest player
    viewModel.selectedWordState.value = selectedWord

    // Publish message which would tell that latest player has selected word
    viewModel.chatClient
        .sendMessage(
            viewModel.gameChannel.a as String,
            viewModel.gameChannel.b as String,
            Message(
                text = String.format(
                    (
                        viewModel.wordMessageTemplates[viewModel.language]
                            ?: viewModel.wordMessageTemplates["en"]
                    ).toString(),
                    (viewModel.gameChannel.d as String)
                        .split(":")[1],
                ),
            ),
            false,
        ).await()

    // Publish game status
    viewModel.currentUser()?.name?.let { hostName ->
        t4_2
            .e(
                viewModel.gameChannel,
                mapOf(
                    "name" to ck.c_2.m(hostName),
                    "host_name" to hostName,
                    "game_status" to "START",
                    "selected_word" to selectedWord,
                ),
            ).await()
    }
}
