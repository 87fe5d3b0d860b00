package app.game

import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.NewMessageEvent

class TypedEventListener<EventT : ChatEvent>(
    delegate: GuessMessageListener,
) : ChatEventListener<ChatEvent> {
    val delegate: ChatEventListener<ChatEvent> = delegate

    /**
     * Events that are not NewMessageEvent throw ClassCastException before reaching the delegate.
     */
    override fun onEvent(event: ChatEvent) = delegate.onEvent(event as NewMessageEvent)
}
