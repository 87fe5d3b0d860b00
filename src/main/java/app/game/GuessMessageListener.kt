/*
 * Treats each new chat message as a possible guess. When the game is active, the sender is someone
 * else and the text matches the selected word, it checks the guess in the background and queries
 * gameRef once through StringValueListener. Every message, matching or not, is then stored as the
 * view model's last message.
 */
package app.game

import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.NewMessageEvent

import app.game.message.GameMessage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class GuessMessageListener(val viewModel: GameViewModel) : ChatEventListener<ChatEvent> {
    override fun onEvent(event: ChatEvent) {
        val messageEvent = event as NewMessageEvent

        val isOnline       = viewModel.isActive.value
        val myName         = viewModel.currentUser()?.name
        val senderName     = messageEvent.message.user.name
        val wordToGuess    = viewModel.selectedWord.value
        val cleanedMessage = messageEvent.message.text.lowercase(Locale.ROOT).trim()

        val cleanedWord = wordToGuess?.lowercase(Locale.ROOT)?.trim()
        // Case and outer spaces are ignored, so " Apple " matches "apple", and a null word never
        // matches.
        val isMatch = cleanedMessage == cleanedWord

        if (isOnline && senderName != myName && isMatch) {
            viewModel.viewModelScope.launch(Dispatchers.IO) { checkGuess(viewModel, senderName) }

            if (viewModel.isActive.value) {
                viewModel.gameRef.addListenerForSingleValueEvent(StringValueListener(viewModel))
            }
        }
        viewModel.lastMessage.value = GameMessage(senderName, messageEvent.message.text)
    }
}
