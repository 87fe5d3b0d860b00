package app.game

import android.graphics.Bitmap
import android.util.Base64
import io.getstream.chat.android.client.call.await
import java.io.ByteArrayOutputStream

/**
 * A right guess: records the winner in the channel's custom data and ends the round.
 */
suspend fun checkGuess(viewModel: GameViewModel, winnerName: String) {
    // Both keys go in one partial update, so the winner and FINISH arrive together.
    viewModel.chatClient.channel(viewModel.gameChannel.cid)
        .updatePartial(mapOf("game_winner" to winnerName, "game_status" to "FINISH"))
        .await()
}

/**
 * Publishes the drawer's bitmap for the others, as a PNG data URI.
 */
suspend fun setPreview(bitmap: Bitmap, viewModel: GameViewModel) {
    val bytes = ByteArrayOutputStream().use {
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        it.toByteArray()
    }
    // NO_WRAP keeps the data on one line. Readers drop everything up to the comma before decoding.
    viewModel.gameRef.setValue("data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP))
}

/**
 * Starts a new round: the word, the winner and the drawing are cleared and the host gets new
 * words to choose from.
 */
suspend fun startNewRound(viewModel: GameViewModel) {
    viewModel.gameRef.setValue(null)
    // The list is shuffled, so the three words are always distinct.
    viewModel.wordOptions.value = GameViewModel.WORDS.shuffled().take(3)
    // START is set and the old word and winner are unset in the same call.
    viewModel.chatClient.channel(viewModel.gameChannel.cid)
        .updatePartial(mapOf("game_status" to "START"), listOf("selected_word", "game_winner"))
        .await()
}
