/*
 * Shows the group chat in a dialog that stays open while a shared Boolean flag is true. ChatDialog
 * hands that flag to GroupChatContent and wraps it in ClearFlagAction for dismissal.
 * GroupChatContent does the same for taps on the chat area. The content also reads
 * listViewModel.chatState() both for its default scroll state and for the chat screen itself.
 */
package app.game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.channels.ListViewModel
import app.theme.LocalAppColors
import app.ui.rememberListState
import chat.ChatScreen
import com.wellelin.scribbleio.R

@Composable
fun ChatDialog(expanded: MutableState<Boolean>, listViewModel: ListViewModel) {
    // When the flag is false nothing is composed, so the dialog and its content leave composition
    // entirely.
    if (expanded.value) {
        // Remembered dismiss callback, recreated when the state changes
        // The dismiss lambda is cached and rebuilt only when expanded is a different state object.
        val onDismiss = remember(expanded) { ClearFlagAction(expanded) }
        Dialog(onDismissRequest = onDismiss) {
            GroupChatContent(expanded, listViewModel)
        }
    }
}

/**
 * Callers may pass their own LazyListState; by default it comes from rememberListState over the
 * chat state's scroll state.
 */
@Composable
fun GroupChatContent(
    expanded: MutableState<Boolean>,
    listViewModel: ListViewModel,
    // Resolve the default list state
    state: LazyListState = rememberListState(listViewModel.chatState().scrollState),
) {
    // The one value of 8 pads both the column and the title, converted to dp at each use.
    val spacing = 8f
    // Chat screen container
    Column(modifier = Modifier.background(LocalAppColors.current.backgroundColor).padding(spacing.dp)) {
        Text(
            stringResource(R.string.group_chat),
            Modifier.align(Alignment.CenterHorizontally).padding(spacing.dp),
            LocalAppColors.current.textColor,
            26.sp,
            fontWeight = FontWeight.Bold,
        )
        // Keyed on the same flag as onDismiss, so a new state object yields a new callback;
        // tapping anywhere in the 260 dp chat area invokes it.
        val onChatClick = remember(expanded) { ClearFlagAction(expanded) }
        // ExitGameAction is not remembered, so a new instance is built on every recomposition.
        ChatScreen(
            Modifier.fillMaxWidth().height(260.dp).clickable(onClick = onChatClick),
            state,
            listViewModel.chatState(),
            ExitGameAction(listViewModel),
        )
    }
}
