package chatitems

import io.getstream.chat.android.client.models.Message

/** A row of the chat list. */
sealed interface ChatItem

/**
 * Two items are equal when their messages are equal.
 */
data class MessageItem(val message: Message) : ChatItem
