/*
 * Puts a Material text field and caller-supplied trailing content side by side in one row, centred
 * vertically, with the caller's modifier and content padding applied to the row rather than to the
 * field.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A text field with a trailing action beside it. */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    contentPadding: PaddingValues = PaddingValues(),
    trailing: @Composable () -> Unit,
) {
    Row(modifier = modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the field all the width that the trailing content leaves.
        androidx.compose.material.TextField(value, onValueChange, Modifier.weight(1f), maxLines = maxLines)
        trailing()
    }
}
