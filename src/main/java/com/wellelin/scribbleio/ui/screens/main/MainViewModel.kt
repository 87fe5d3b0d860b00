/*
 * Holds the chat connection and game-room state for the main screen. It gives the device a
 * persistent random user id, builds a chat user and an unsigned token from that id, and connects
 * through ChatClient while reporting progress in connectionStatus. Joining a room launches a join
 * job and, on success, copies the room code to the clipboard and moves connectionState to Room.
 * The state flow is exposed read-only and is reduced to a flow of channels from successful
 * results.
 */
package com.wellelin.scribbleio.ui.screens.main

import android.content.Context
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.createGameGroupCoroutine
import app.ads.joinGameGroupCoroutine
import com.wellelin.scribbleio.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.call.await
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.ConnectionData
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.client.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import preferences.PrefsWrapper
import app.game.message.ChannelResult
import app.http.RandomStringGenerator
import javax.inject.Inject
import ub.ConnectionState
import ub.ConnectionStatus
import utils.AppUtils

@HiltViewModel
class MainViewModel @Inject constructor(private val prefs: PrefsWrapper, val chatClient: ChatClient): ViewModel() {
    companion object {
        /**
         * Disconnects any current user first, so a second call replaces the session; await
         * suspends until the chat call finishes and yields its Result.
         */
        suspend fun connectUser(model: MainViewModel, name: String): Result<ConnectionData> {
            if (model.chatClient.getCurrentUser() != null) {
                //already connected? if yes then disconnect
                model.chatClient.disconnect()
            }
            val streamUser = model.user(name)
            return model.chatClient.connectUser(streamUser, model.getStreamToken()).await()
        }
    }

    val groupState = MutableStateFlow<ChannelResult>(ChannelResult.Empty)
    val connectionStatus = MutableStateFlow<ConnectionStatus>(ConnectionStatus.Idle)
    val message = MutableStateFlow<String?>(null)
    val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Idle)

    /**
     * Wraps the companion call with status updates: Connecting before, then Connected or
     * Disconnected after, and on error the error's text goes into message for the UI.
     */
    suspend fun connectUser(name: String): Result<ConnectionData> {
        connectionStatus.value = ConnectionStatus.Connecting
        val result = connectUser(this, name)
        connectionStatus.value = if (result.isSuccess) ConnectionStatus.Connected else ConnectionStatus.Disconnected
        if (result.isError) message.value = result.error().message
        return result
    }

    fun currentUserId(): String = getUserId()

    fun createGame(name: String) {
        viewModelScope.launch { createGameGroupCoroutine(this@MainViewModel, name) }
    }

    fun joinGroup(name: String, code: String, context: Context) {
        // A blank name or code shows a toast and starts no job.
        if (name.isEmpty() || code.isEmpty()) {
            AppUtils.showToast(R.string.fill_all_blanks, context)
            return
        }
        viewModelScope.launch {
            // join waits for the launched job, so the state check below sees the result of this
            // join; the code is uppercased and trimmed, so "ab12 " becomes "AB12".
            joinGameGroup(name, code).join()
            if (state.value is ChannelResult.Success) {
                AppUtils.copyToClipboard(context, code.uppercase().trim())
                connectionState.value = ConnectionState.Room(ConnectionState.RoomInfo(code.uppercase().trim()))
            }
        }
    }

    /**
     * Sets Loading for the whole join and Idle afterwards, whether or not the join succeeded; it
     * returns the Job so callers can wait on it.
     */
    fun joinGameGroup(name: String, id: String) = viewModelScope.launch {
        connectionState.value = ConnectionState.Loading
        joinGameGroupCoroutine(this@MainViewModel, name, id)
        connectionState.value = ConnectionState.Idle
    }

    fun getUserId(): String {
        // The first call creates an 8-character id from 62 digits and letters and saves it with
        // apply, which writes asynchronously; later calls read the stored id.
        return prefs.sharedPreferences.getString("key_user_id", null) ?: run {
            val charPool = ('A'..'Z') + ('a'..'z')
            val id = RandomStringGenerator.generate(8, ('0'..'9') + charPool)
            prefs.sharedPreferences.edit().putString("key_user_id", id).apply()

            return@run id
        }
    }

    /**
     * The avatar URL uses the name's first character in upper case, so name must not be empty or
     * first() throws.
     */
    fun user(name: String) : User {
        return User(
            id = getUserId(),
            name = name,
            image = "https://getstream.imgix.net/images/random_svg/${name.first().uppercase().trim()}.png",
        )
    }

    /**
     * Builds the token locally from the user id; NO_WRAP keeps the base64 payload free of line
     * breaks that would split the token.
     */
    private fun getStreamToken(): String {
        val userId = getUserId()
        if (userId.isEmpty()) throw IllegalArgumentException("User id must not be empty")

        // unsigned development token: fixed header, base64 user payload, "devtoken" signature
        val jwtToken = """{"user_id":"$userId"}"""
            .encodeToByteArray()
            .let { userJson ->
                val base64token = Base64.encodeToString(userJson, Base64.NO_WRAP)
                "eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9.$base64token.devtoken"
            }

        return jwtToken
    }

    /**
     * Starts as Loading; joinState and userState return this same flow, and userState types it as
     * read-only.
     */
    val state = MutableStateFlow<ChannelResult>(ChannelResult.Loading)
    val joinState get() = state

    //read-only view of state
    val userState: StateFlow<ChannelResult> get() = state


    // passes on only successful results
    private class EventFilterFlow(private val upstream: Flow<ChannelResult>) : Flow<ChannelResult.Success> {
        class FilteringCollector<in T : ChannelResult>(private val collector: FlowCollector<ChannelResult.Success>): FlowCollector<T> {
            override suspend fun emit(value: T) {
                if (value is ChannelResult.Success) {
                    collector.emit(value)
                }
            }
        }
        override suspend fun collect(collector: FlowCollector<ChannelResult.Success>) {
            upstream.collect(FilteringCollector(collector))
        }
    }

    // maps successful results to their channel, skipping missing ones
    class ChannelFlow(private val upstream: Flow<ChannelResult>) : Flow<Channel> {
        class ChannelCollector<in T : ChannelResult>(private val collector: FlowCollector<Channel>): FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The cast relies on upstream emitting only Success values; channelFlow ensures
                // this by wrapping EventFilterFlow, and any other value here would throw.
                val channel = (value as ChannelResult.Success).channel
                if (channel != null) {
                    collector.emit(channel)
                }
            }
        }
        override suspend fun collect(collector: FlowCollector<Channel>) {
            upstream.collect(ChannelCollector(collector))
        }
    }

    /**
     * This is a cold flow: each collector subscribes to state anew and first receives its current
     * value, so a Success already present yields its channel at once.
     */
    private val channelFlow = ChannelFlow(EventFilterFlow(userState))

    fun getChannelFlow(): Flow<Channel> {
        return channelFlow
    }

    /**
     * Returns the same instance as getChannelFlow().
     */
    val room: Flow<Channel> get() = channelFlow

}
