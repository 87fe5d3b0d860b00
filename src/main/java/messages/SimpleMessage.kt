package messages

import io.getstream.chat.android.client.models.Message

/** What a chat row shows of a message: who wrote it and what. */
data class SimpleMessage(val name: String, val text: String)

/**
 * Takes the author's name and the message text without changing them.
 */
fun Message.toSimpleMessage() = SimpleMessage(user.name, text)
