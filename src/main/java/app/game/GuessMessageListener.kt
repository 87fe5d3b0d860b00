package app.game

import chat.ChatMessage
import java.util.Locale

/**
 * Starts the guess check when someone else's chat message matches the word.
 */
class GuessMessageListener(val viewModel: GameViewModel) : zc.i0_2 {
    override fun a(event: qd.i_2) {
        val e = event as qd.z_2

        val isOnline       = viewModel.isActive.value
        val myName         = viewModel.currentUser()?.name
        val senderName     = e.g.getUser().name
        // Entered text and the message are compared case-insensitively after trimming.
        val wordToGuess    = viewModel.guessInput.value as String?
        val cleanedMessage = e.g.text.lowercase(Locale.ROOT).trim()

        val cleanedWord = wordToGuess?.lowercase(Locale.ROOT)?.trim()
        val checker = cleanedMessage == cleanedWord

        // Own messages never count; a null word matches nothing because the message is non-null.
        if (isOnline && senderName != myName && checker) {
            aj.v_2.A(aj.v_2.w(viewModel), pk.q0_2.b, 0, CheckGuess(viewModel, senderName, null), 2)

            // isActive is read again, after the check was launched, before the game reference is
            // queried.
            if (viewModel.isActive.value) {
                viewModel.gameRef.addListenerForSingleValueEvent(StringValueListener(viewModel))
            }
        }
        // Always stores the last message, matching or not.
        viewModel.lastMessage.value = ChatMessage(senderName, e.g.text)
    }
}
