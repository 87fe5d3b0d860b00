package app.colorpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.sketchbook.DrawController

object BitmapPanel {
    /**
     * The clickable bitmap opens the color dialog. Picking a color clears the paint's shader
     * and resets shaderIndex to -1.
     */
    @JvmStatic
    @Composable
    fun drawPanel(
        modifier: Modifier, controller: DrawController, painter: Painter,
    ) {
        // The flag is created from false only once, so
        // later runs keep its current value.
        val showDialog = remember { mutableStateOf(false) }
        // The click lambda is rebuilt only when showDialog differs.
        // Clicking sets the flag to true.
        val onClick = remember(showDialog) { { showDialog.value = true } }
        Image(painter, null, modifier.clickable(onClick = onClick))

        ColorDialogs.colorDialog(controller, showDialog, controller.colorState.value) {
            controller.paint.value.shader = null
            // -1 matches the "no initial index" value used by the swatch row.
            controller.shaderIndex.value = -1
        }
    }
}
