// Stand-in for Stream Chat's events (v5 API), which are not served here: the ones the game listens to.
package io.getstream.chat.android.client.events

import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Member
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User

/**
 * These events carry no creation time, unlike Stream's, which all have a createdAt date.
 */
sealed class ChatEvent(val type: String) {
    abstract val cid: String
}

data class NewMessageEvent(override val cid: String, val user: User, val message: Message) : ChatEvent("message.new")

data class MemberAddedEvent(override val cid: String, val user: User, val member: Member) : ChatEvent("member.added")

data class MemberRemovedEvent(override val cid: String, val user: User) : ChatEvent("member.removed")

data class ChannelUpdatedEvent(override val cid: String, val channel: Channel) : ChatEvent("channel.updated")

data class ChannelDeletedEvent(override val cid: String, val channel: Channel) : ChatEvent("channel.deleted")
