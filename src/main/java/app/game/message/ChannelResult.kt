/*
 * The states of loading one chat channel: in progress, nothing found, the loaded Channel, or the
 * ChatError that stopped it.
 */
package app.game.message

import io.getstream.chat.android.client.errors.ChatError
import io.getstream.chat.android.client.models.Channel

sealed class ChannelResult {

    object Loading : ChannelResult()

    object Empty : ChannelResult()
    data class Success(val channel: Channel): ChannelResult()

    data class Failure(val chatError: ChatError): ChannelResult()
}
