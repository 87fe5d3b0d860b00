package app.game

import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.events.ChannelUpdatedEvent
import io.getstream.chat.android.client.events.ChatEvent

/**
 * Adapts a generic event handler to GameStateListener; every event must be a ChannelUpdatedEvent, or the cast
 * throws.
 */
class ForwardingEventHandler1<EventT : ChatEvent>(
    private val delegate: GameStateListener,
) : ChatEventListener<EventT> {
    override fun onEvent(event: EventT) {
        delegate.onEvent(event as ChannelUpdatedEvent)
    }
}
