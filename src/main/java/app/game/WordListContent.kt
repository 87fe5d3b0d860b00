/*
 * Builds a composable that shows a heading and a vertical list of words, and passes the tapped
 * word to the caller's callback.
 */
package app.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sketch.LargeClickableText
import app.sketch.SmallClickableText
import app.theme.DividerColor
import com.wellelin.scribbleio.R

/**
 * Returns the composable lambda rather than being composable itself, so callers can build the
 * content eagerly and hand it to a slot that composes it later.
 */
fun WordListContent(
    words: List<String>,
    onWordClick: (String) -> Unit,
): @Composable () -> Unit = {
    Column(
        Modifier.padding(24.dp).fillMaxWidth().wrapContentHeight(),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        LargeClickableText(
            text = stringResource(R.string.select_a_word),
            modifier = Modifier.fillMaxWidth(),
        )
        Column(
            Modifier.padding(top = 18.dp),
            Arrangement.Top,
            Alignment.CenterHorizontally,
        ) {
            // Each click lambda captures its own word, so a tap reports exactly the text shown in
            // that row.
            for (word in words) {
                SmallClickableText(
                    onClick = { onWordClick(word) },
                    text = word,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                )
                // A divider follows every word, including the last one.
                Divider(color = DividerColor, thickness = 1.dp)
            }
        }
    }
}
