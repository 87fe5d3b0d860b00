package app.channels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chatitems.MessageItem
import com.wellelin.scribbleio.ui.screens.game.GameActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.call.await
import io.getstream.chat.android.client.events.NewMessageEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import state.ChatUiState

/**
 * The game channel's messages for the chat, newest first; the channel's cid comes from the game
 * activity's EXTRA_CID.
 */
@HiltViewModel
class ListViewModel @Inject constructor(
    private val chatClient: ChatClient,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * checkNotNull throws when the view model is created without EXTRA_CID.
     */
    private val cid: String = checkNotNull(savedStateHandle[GameActivity.EXTRA_CID])
    private val state = mutableStateOf(ChatUiState())
    /**
     * The subscription starts at construction and is disposed in onCleared.
     */
    private val subscription = chatClient.subscribeFor(NewMessageEvent::class.java) { event ->
        // The channel's loaded messages may hold it already.
        if (event.cid == cid && state.value.messages.none { it is MessageItem && it.message.id == event.message.id }) {
            // Prepending keeps index 0 as the newest message.
            state.value = state.value.copy(messages = listOf(MessageItem(event.message)) + state.value.messages)
        }
    }

    init {
        refresh()
    }

    fun chatState(): ChatUiState = state.value

    fun refresh() {
        viewModelScope.launch {
            val channel = chatClient.channel(cid).watch().await()
            // On failure the current list stays as it is.
            if (channel.isSuccess) {
                // Reversing the loaded messages puts the newest first, matching the prepend order.
                val loaded = channel.data().messages.reversed().map { MessageItem(it) }
                val ids = loaded.map { it.message.id }.toSet()
                // Messages whose events came while the channel loaded stay on top.
                val newer = state.value.messages.filter { it is MessageItem && it.message.id !in ids }
                state.value = state.value.copy(messages = newer + loaded)
            }
        }
    }

    /** Leaves the list at the newest message, where it opens next time. */
    fun exitGame() {
        // Scroll position 0 is the first item, which is the newest message.
        state.value = state.value.copy(scrollState = 0)
    }

    override fun onCleared() {
        subscription.dispose()
    }
}
