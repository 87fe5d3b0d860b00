/*
 * Draws a Material button that spans its parent's width, with pill-shaped ends, the palette's blue
 * background and white content. The caller sets the label, its size and the space above and below.
 */
package app.sketch

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/**
 * A full-width pill button with a white label.
 */
@Composable
fun RoundedButton(
    text: String,
    onClick: () -> Unit,
    fontSize: Int = 16,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
) {
    // RoundedCornerShape(50) rounds each corner by half the button's shorter side, so both ends
    // stay semicircles at any height.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(top = topPadding, bottom = bottomPadding),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = ColorPalette.blue, contentColor = Color.White),
    ) {
        // The size comes in as a plain Int and is turned into sp here, 16 sp by default.
        Text(text = text, fontSize = fontSize.sp)
    }
}
