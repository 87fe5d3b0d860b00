/*
 * Wraps a MemberAddedHandler as a general chat listener. Each event is cast to MemberAddedEvent
 * before it is passed on, so any other event type throws ClassCastException.
 */
package app.game

import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.MemberAddedEvent

class MemberAddedForwarder<EventT : ChatEvent>(
    handler: MemberAddedHandler,
) : ChatEventListener<ChatEvent> {
    val handler: ChatEventListener<ChatEvent> = handler

    override fun onEvent(event: ChatEvent) = handler.onEvent(event as MemberAddedEvent)
}
