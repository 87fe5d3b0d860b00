/*
 * Holds two small composables for the game screen: the host's word choice, which WordListContent
 * handles, and a sideways-scrolling row of member names.
 */
package app.game

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import io.getstream.chat.android.client.models.Member

/** The host's choice of words for the round. */
@Composable
fun WordSelectionScreen(words: List<String>, setSelectedWord: (String) -> Unit) {
    WordListContent(words, setSelectedWord)()
}

/** The players of the game, in one scrolling row. */
@Composable
fun PlayersRow(players: List<Member>) {
    // The horizontal scroll lets any number of players fit on one line, and each name is drawn in
    // the theme's text colour.
    Row(modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
        players.forEach {
            Text(text = it.user.name, color = LocalAppColors.current.textColor, modifier = Modifier.padding(8.dp))
        }
    }
}
