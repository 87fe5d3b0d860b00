/*
 * Renders a chat pane as a scaffold. Its bottom bar holds a one-line input that passes text to the
 * game view model, and its body shows either the host content or a reversed list of chat items,
 * chosen by `isHostView`. The list jumps to its newest row whenever the view model's current
 * message changes. It calls `onScrollToBottom` while that row is composed during a scroll.
 * Messages whose sender name equals the local user name are drawn bold and blue with a host label.
 */
package chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import chatitems.ChatItem

import app.theme.ColorPalette

import components.TextField

import app.game.GameViewModel

import messages.SimpleMessage
import messages.toSimpleMessage

import app.sketch.ContentHost

import state.ChatUiState

import app.theme.LocalAppColors

import com.wellelin.scribbleio.R

/**
 * Both `viewModel()` calls resolve from the same `ViewModelStoreOwner` with the same type and
 * default key, so the input and the list share one `GameViewModel` instance.
 */
@Composable
fun ChatScreen(
    modifier: Modifier,
    lazyListState: LazyListState,
    currentState: ChatUiState,
    onScrollToBottom: () -> Unit
) {
    Box(
        modifier = modifier
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                MessageInput(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(6.dp)
                        .align(Alignment.BottomCenter),
                    viewModel = viewModel()
                )
            }
        ) { innerPadding ->
            if (currentState.isHostView) {
                // `innerPadding` is not applied on this branch, so the host content can extend
                // beneath the bottom bar.
                ContentHost(modifier = Modifier.fillMaxSize())
            } else {
                MessageList(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppColors.current.backgroundColor)
                        .padding(innerPadding),
                    viewModel = viewModel(),
                    listState = lazyListState,
                    onScrollToBottom = onScrollToBottom,
                    messages = currentState.messages
                )
            }
        }
    }
}

@Composable
fun MessageInput(modifier: Modifier = Modifier, viewModel: GameViewModel) {
    // The draft lives only in remembered state, so it is lost when this composable leaves
    // composition.
    var newMessage by remember { mutableStateOf("") }

    TextField(
        value = newMessage,
        onValueChange = { newMessage = it },
        modifier = modifier,
        maxLines = 1,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    ) {
        IconButton(
            onClick = {
                if (newMessage.isNotEmpty()) {
                    // Only an empty string is rejected here, and the button is also disabled for
                    // it; text made only of spaces still gets sent.
                    viewModel.onMessageSend(newMessage)
                    // Clearing the draft also disables the button again until something is typed.
                    newMessage = ""
                }
            },
            enabled = newMessage.isNotEmpty()
        ) {
            Icon(Icons.AutoMirrored.Filled.Send, null)
        }
    }
}

@Composable
fun MessageItem(message: SimpleMessage) {
    Text(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 5.dp),
        text = "${message.name}: ${message.text}",
        color = LocalAppColors.current.textColor,
        fontSize = 16.sp
    )
}

@Composable
fun HostMessageItem(message: SimpleMessage) {
    // `MessageList` uses this for the local user's own messages; the label text comes from the
    // host string resource.
    Text(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 5.dp),
        text = "${message.name}(${stringResource(R.string.host)}): ${message.text}",
        color = ColorPalette.blue,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun MessageList(
    modifier: Modifier,
    viewModel: GameViewModel,
    listState: LazyListState,
    onScrollToBottom: () -> Unit,
    messages: List<ChatItem>
) {
    // `lastMessage` keys the effect below: a new value cancels and restarts it, while an equal
    // value leaves the running effect alone.
    val lastMessage = viewModel.currentMessage.value
    // Scroll to bottom whenever the last message changes
    LaunchedEffect(lastMessage) {
        // With `reverseLayout`, index 0 sits at the bottom, so this shows whatever is first in
        // `messages`.
        listState.scrollToItem(index = 0)
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        reverseLayout = true,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        // Message items are keyed by message id and all other items by `toString()`; lazy lists
        // require unique keys, so two items producing the same key would throw. Non-message items
        // match no `when` branch and render nothing.
        itemsIndexed(
            items = messages,
            key = { _, item -> if (item is chatitems.MessageItem) item.message.id else item.toString() }
        ) { index, message ->
            when (message) {
                is chatitems.MessageItem -> {
                    // Matching is by display name only. If a remote user is also named "Ann" and
                    // the local name is "Ann", that user's messages get the host style too.
                    val isCurrentUser = message.message.user.name == viewModel.localUserName
                    if (isCurrentUser) {
                        HostMessageItem(message.message.toSimpleMessage())
                    } else {
                        MessageItem(message.message.toSimpleMessage())
                    }
                }
            }
            // Runs while item 0 is being composed, so the callback fires each time the newest
            // message is laid out and listState.isScrollInProgress holds, not on every recomposition of other
            // rows.
            if (index == 0 && listState.isScrollInProgress) {
                onScrollToBottom()
            }
        }
    }
}
