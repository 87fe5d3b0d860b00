package state

import chatitems.ChatItem

/** The chat as shown: newest message first, the saved scroll position and the host view flag. */
data class ChatUiState(
    val messages: List<ChatItem> = emptyList(),
    val scrollState: Int = 0,
    val isHostView: Boolean = false,
)
