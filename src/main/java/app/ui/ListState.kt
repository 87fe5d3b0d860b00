package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

/** A list state that starts at the saved first visible item. */
@Composable
fun rememberListState(scrollState: Int): LazyListState = rememberLazyListState(scrollState)
