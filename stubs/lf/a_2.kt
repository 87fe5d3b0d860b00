// Stand-in for Stream Chat Compose's cancel icon (not served here): a small area that reports a click.
package lf

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @Composable
    fun a(modifier: Modifier, onClick: () -> Unit) {
        Box(modifier.size(24.dp).clickable(onClick = onClick))
    }
}
