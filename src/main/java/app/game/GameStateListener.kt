/*
 * Copies the game fields from a channel-updated event's extra data into the view model: the host
 * name and host flag, the chosen word, the status and the winner.
 */
package app.game

import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.events.ChannelUpdatedEvent
import io.getstream.chat.android.client.events.ChatEvent

class GameStateListener(val viewModel: GameViewModel) : ChatEventListener<ChatEvent> {
    override fun onEvent(event: ChatEvent) {
        val channel = (event as ChannelUpdatedEvent).channel

        viewModel.hostName     = channel.extraData["host_name"]?.toString()
        // Two null names compare equal, so isHost is then true.
        viewModel.isHost.value = viewModel.hostName == viewModel.currentUser()?.name
        viewModel.selectedWord.value = channel.extraData["selected_word"]?.toString()

        viewModel.gameStatus.value =
            when (channel.extraData["game_status"]?.toString() ?: "START") {
                "START"   -> GameStatus.START
                "FINISH"  -> GameStatus.FINISH
                "DELETED" -> GameStatus.DELETED
                else      -> GameStatus.UNKNOWN
            }

        viewModel.winner.value = channel.extraData["game_winner"]?.toString()
    }
}
