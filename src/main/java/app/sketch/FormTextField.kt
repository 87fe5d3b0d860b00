/*
 * Shows a full-width, labeled single text field whose text is held by the caller: it displays
 * `value` and hands each edit to `onValueChange`, so the caller must feed the new text back as
 * `value`. Padding, colour, keyboard type and IME action are passed straight into the Material
 * `TextField`, and the only key action handled is Done.
 */
package app.sketch

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Render a labeled text field.
 */
@Composable
fun FormTextField(
    color: Color = Color.DarkGray,
    onValueChange: ((String) -> Unit)? = null,
    value: String = "",
    label: String,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    focusManager: FocusManager = LocalFocusManager.current,
    paddingTop: Float = 0.0f,
    paddingBottom: Float = 0.0f,
    paddingStart: Float = 0.0f,
    paddingEnd: Float = 0.0f,
    cornerRadius: Dp = 4.dp,
) {
    // If `onValueChange` is null, edits are dropped and the field keeps showing `value`. Padding
    // is applied after `fillMaxWidth`, so a `paddingStart` of 8.0f becomes an 8.dp inset inside
    // the full width. Only the top corners use `cornerRadius`, so the bottom corners stay square.
    // Only `onDone` has a handler, so with `imeAction` set to `ImeAction.Next` the key does
    // nothing here.
    TextField(
        value = value,
        onValueChange = { text ->
            onValueChange?.invoke(text)
        },
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = paddingStart.dp,
                top = paddingTop.dp,
                end = paddingEnd.dp,
                bottom = paddingBottom.dp,
            ),
        enabled = enabled,
        textStyle = TextStyle(color = color),
        label = {
            Text(text = label)
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrect = true,
            keyboardType = keyboardType,
            imeAction = imeAction,
        ),
        // Done releases focus so the keyboard is dismissed
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(force = false) }),
        singleLine = singleLine,
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
    )
}
