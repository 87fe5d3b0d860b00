package app.game

import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.events.ChannelDeletedEvent
import io.getstream.chat.android.client.events.ChatEvent

/**
 * Adapts a generic event handler to GameDeletedListener; events that are not ChannelDeletedEvent make the cast
 * throw.
 */
class ForwardingEventHandler2<EventT : ChatEvent>(
    private val delegate: GameDeletedListener,
) : ChatEventListener<EventT> {
    override fun onEvent(event: EventT) {
        delegate.onEvent(event as ChannelDeletedEvent)
    }
}
