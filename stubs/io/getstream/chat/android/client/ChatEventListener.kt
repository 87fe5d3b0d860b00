// Stand-in for Stream Chat's ChatEventListener (v5 API), which is not served here.
package io.getstream.chat.android.client

import io.getstream.chat.android.client.events.ChatEvent

fun interface ChatEventListener<in EventT : ChatEvent> {
    fun onEvent(event: EventT)
}
