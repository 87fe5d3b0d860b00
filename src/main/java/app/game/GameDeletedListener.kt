/*
 * Marks the game as deleted by setting the view model's status state to DELETED when a
 * channel-deleted chat event arrives.
 */
package app.game

import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.events.ChannelDeletedEvent
import io.getstream.chat.android.client.events.ChatEvent

class GameDeletedListener(val viewModel: GameViewModel) : ChatEventListener<ChatEvent> {
    /**
     * Any event other than ChannelDeletedEvent throws ClassCastException here.
     */
    override fun onEvent(event: ChatEvent) {
        (event as ChannelDeletedEvent)
        viewModel.gameStatus.value = GameStatus.DELETED
    }
}
