// Stand-in for Stream Chat's client (v5 API), which is not served here. One in-memory service per
// process keeps users, channels, members, custom data and messages; each ChatClient is one
// connected user, and every client whose user is a member of a channel gets that channel's events
// on the main thread, so that several clients in one process meet in one channel.
package io.getstream.chat.android.client

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.getstream.chat.android.client.call.Call
import io.getstream.chat.android.client.errors.ChatError
import io.getstream.chat.android.client.events.ChannelDeletedEvent
import io.getstream.chat.android.client.events.ChannelUpdatedEvent
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.MemberAddedEvent
import io.getstream.chat.android.client.events.MemberRemovedEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.ConnectionData
import io.getstream.chat.android.client.models.Member
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.client.utils.Result
import io.getstream.chat.android.client.utils.observable.Disposable
import java.util.Date
import java.util.UUID

class ChatClient private constructor() {

    class Builder(private val apiKey: String, private val appContext: Context) {
        /**
         * build ignores the API key and context, and only keeps the new client as the one
         * instance() returns; Stream's builder sets the client up for that API key.
         */
        fun build(): ChatClient = ChatClient().also { instance = it }
    }

    companion object {
        private var instance: ChatClient? = null

        /** The client built last. */
        fun instance(): ChatClient = checkNotNull(instance) { "ChatClient.Builder has not built a client" }
    }

    private var user: User? = null
    private val listeners = mutableListOf<Pair<Class<out ChatEvent>, ChatEventListener<ChatEvent>>>()

    fun connectUser(user: User, token: String): Call<ConnectionData> = Call {
        when {
            this.user != null -> Result(ChatError("A user is already connected"))
            // This stub accepts only tokens ending in ".devtoken" and checks nothing else, while
            // Stream's server also accepts signed user tokens and checks their signature.
            !token.endsWith(".devtoken") || !token.contains('.') -> Result(ChatError("Invalid token"))
            else -> {
                this.user = user
                Server.connect(this, user)
                Result(ConnectionData(user, UUID.randomUUID().toString()))
            }
        }
    }

    fun getCurrentUser(): User? = user

    fun disconnect() {
        Server.disconnect(this)
        user = null
    }

    fun createChannel(
        channelType: String,
        channelId: String,
        memberIds: List<String>,
        extraData: Map<String, Any>,
    ): Call<Channel> = Call {
        val current = user ?: return@Call Result(ChatError("No user connected"))
        Server.createChannel("$channelType:$channelId", memberIds + current.id, extraData)
    }

    fun channel(cid: String): ChannelClient = ChannelClient(this, cid)

    fun sendMessage(
        channelType: String,
        channelId: String,
        message: Message,
        isRetrying: Boolean = false,
    ): Call<Message> = channel("$channelType:$channelId").sendMessage(message)

    @Suppress("UNCHECKED_CAST")
    fun <EventT : ChatEvent> subscribeFor(eventType: Class<EventT>, listener: ChatEventListener<EventT>): Disposable {
        val entry = eventType to (listener as ChatEventListener<ChatEvent>)
        synchronized(listeners) { listeners += entry }
        return Disposable { synchronized(listeners) { listeners -= entry } }
    }

    inline fun <reified EventT : ChatEvent> subscribeFor(listener: ChatEventListener<EventT>): Disposable =
        subscribeFor(EventT::class.java, listener)

    internal fun deliver(event: ChatEvent) {
        val targets = synchronized(listeners) { listeners.filter { it.first.isInstance(event) } }
        targets.forEach { it.second.onEvent(event) }
    }

    internal fun requireUser(): Result<User> = user?.let { Result(it) } ?: Result(ChatError("No user connected"))

    /** The calls on one channel. */
    class ChannelClient internal constructor(private val client: ChatClient, private val cid: String) {

        fun addMembers(memberIds: List<String>): Call<Channel> = Call {
            val current = client.requireUser()
            if (current.isError) Result(current.error()) else Server.addMembers(cid, memberIds)
        }

        fun removeMembers(memberIds: List<String>): Call<Channel> = Call {
            val current = client.requireUser()
            if (current.isError) Result(current.error()) else Server.removeMembers(cid, memberIds)
        }

        fun sendMessage(message: Message): Call<Message> = Call {
            val current = client.requireUser()
            if (current.isError) Result(current.error()) else Server.sendMessage(cid, message, current.data())
        }

        fun updatePartial(set: Map<String, Any> = emptyMap(), unset: List<String> = emptyList()): Call<Channel> = Call {
            val current = client.requireUser()
            if (current.isError) Result(current.error()) else Server.update(cid, set, unset)
        }

        fun watch(): Call<Channel> = Call {
            val current = client.requireUser()
            // watch only returns a copy here and starts no watching, so events reach clients by
            // membership alone; in Stream, watching a channel is what subscribes the client to its
            // events.
            if (current.isError) Result(current.error()) else Server.query(cid)
        }

        fun delete(): Call<Channel> = Call {
            val current = client.requireUser()
            if (current.isError) Result(current.error()) else Server.delete(cid)
        }
    }

    /** The service: every channel, user and connected client of this process. */
    internal object Server {
        private val channels = mutableMapOf<String, Channel>()
        private val users = mutableMapOf<String, User>()
        private val clients = mutableListOf<ChatClient>()
        private val main = Handler(Looper.getMainLooper())

        @Synchronized
        fun connect(client: ChatClient, user: User) {
            users[user.id] = user
            clients += client
        }

        @Synchronized
        fun disconnect(client: ChatClient) {
            clients -= client
        }

        @Synchronized
        fun createChannel(cid: String, memberIds: List<String>, extraData: Map<String, Any>): Result<Channel> {
            // Creating an existing cid fails here; Stream's createChannel gets or creates, so the
            // same call on an existing channel returns that channel.
            if (cid in channels) return Result(ChatError("Channel $cid already exists"))
            val (type, id) = cid.split(":", limit = 2)
            val members = memberIds.distinct().mapNotNull { users[it] }.map { Member(it) }
            val channel = Channel(cid = cid, id = id, type = type, members = members, extraData = extraData.toMutableMap())
            channels[cid] = channel
            return Result(channel.copy())
        }

        @Synchronized
        fun addMembers(cid: String, memberIds: List<String>): Result<Channel> {
            val channel = channels[cid] ?: return Result(ChatError("Channel $cid not found"))
            val added = memberIds.mapNotNull { users[it] }.filter { user -> channel.members.none { it.user.id == user.id } }
            channel.members = channel.members + added.map { Member(it) }
            added.forEach { publish(cid, MemberAddedEvent(cid, it, Member(it))) }
            return Result(channel.copy())
        }

        @Synchronized
        fun removeMembers(cid: String, memberIds: List<String>): Result<Channel> {
            val channel = channels[cid] ?: return Result(ChatError("Channel $cid not found"))
            val removed = channel.members.filter { it.user.id in memberIds }
            removed.forEach { publish(cid, MemberRemovedEvent(cid, it.user)) }
            channel.members = channel.members - removed.toSet()
            return Result(channel.copy())
        }

        @Synchronized
        fun sendMessage(cid: String, message: Message, sender: User): Result<Message> {
            val channel = channels[cid] ?: return Result(ChatError("Channel $cid not found"))
            val sent = message.copy(id = UUID.randomUUID().toString(), cid = cid, user = sender, createdAt = Date())
            channel.messages = channel.messages + sent
            publish(cid, NewMessageEvent(cid, sender, sent))
            return Result(sent)
        }

        @Synchronized
        fun query(cid: String): Result<Channel> =
            channels[cid]?.let { Result(it.copy(extraData = it.extraData.toMutableMap())) } ?: Result(ChatError("Channel $cid not found"))

        @Synchronized
        fun update(cid: String, set: Map<String, Any>, unset: List<String>): Result<Channel> {
            val channel = channels[cid] ?: return Result(ChatError("Channel $cid not found"))
            channel.extraData = (channel.extraData + set - unset.toSet()).toMutableMap()
            publish(cid, ChannelUpdatedEvent(cid, channel.copy(extraData = channel.extraData.toMutableMap())))
            return Result(channel.copy())
        }

        @Synchronized
        fun delete(cid: String): Result<Channel> {
            val channel = channels[cid] ?: return Result(ChatError("Channel $cid not found"))
            publish(cid, ChannelDeletedEvent(cid, channel.copy()))
            channels -= cid
            return Result(channel.copy())
        }

        /** Hands the event to the clients of the channel's members, on the main thread. */
        private fun publish(cid: String, event: ChatEvent) {
            val memberIds = channels[cid]?.members.orEmpty().map { it.user.id }.toSet()
            val targets = clients.filter { it.user?.id in memberIds }
            main.post { targets.forEach { it.deliver(event) } }
        }
    }
}
