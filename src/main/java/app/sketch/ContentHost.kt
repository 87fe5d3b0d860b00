package app.sketch

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import com.wellelin.scribbleio.R

/** What the chat shows in host view instead of the messages. */
@Composable
fun ContentHost(modifier: Modifier) {
    // Centered, so the host label sits in the middle of whatever space the caller's modifier
    // gives.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.host), color = LocalAppColors.current.textColor)
    }
}
