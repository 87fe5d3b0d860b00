/*
 * Draws a row of drawing tools that change the shared DrawController state in place: its paint
 * (shader, stroke width and path effect), its erasing flag and its shader index. Each icon's click
 * handler writes to that state directly, so anything that reads the controller sees the new
 * settings without any other call. The two dropdowns each keep their own remembered expanded flag,
 * which an icon click opens and an item choice or dismissal closes. A chat icon sets a remembered
 * boolean state, and that state is handed to ChatDialog together with a Hilt-provided view model.
 */
package app.sketch

import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.colorpicker.ColorSwatchRow.defaultSwatchColors
import app.game.ChatDialog
import app.sketchbook.DrawController
import app.theme.ColorPalette
import app.theme.LocalAppColors
import utils.AppUtils
import com.wellelin.scribbleio.R

@Composable
fun Toolbar(controller: DrawController) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_brush),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    // Choosing the brush always leaves erase mode first, so the next stroke paints
                    // instead of erasing.
                    controller.erasing.value = false
                    val colors = defaultSwatchColors()
                    // Only build the gradient once the canvas has a measured size
                    val canvasSize = controller.canvasSize.value.takeIf { it.width != 0 && it.height != 0 }
                    if (canvasSize != null) {
                        // The gradient runs straight down the canvas middle; for a 1080x1920
                        // canvas it goes from (540, 0) to (540, 1920).
                        val centerX = canvasSize.width.toFloat() / 2
                        controller.paint.value.shader = LinearGradientShader(
                            from = Offset(centerX, 0f),
                            to = Offset(centerX, canvasSize.height.toFloat()),
                            colors = colors
                        )
                    }
                    // This is set on every click, even when no gradient was built.
                    controller.shaderIndex.value = -1
                    AppUtils.showToast(R.string.rainbow_shader, context)
                }
                .size(40.dp),
            tint = LocalAppColors.current.content
        )

        Box {
            var expanded by remember { mutableStateOf(false) }
            // These values are written straight into the paint's strokeWidth.
            val weights = listOf(10f, 20f, 30f, 40f, 50f)

            Icon(
                painter = painterResource(id = R.drawable.ic_line_weight),
                contentDescription = null,
                modifier = Modifier
                    .clickable { expanded = true }
                    .size(40.dp),
                tint = LocalAppColors.current.content
            )

            DropdownMenu(
                expanded = expanded,
                modifier = Modifier.background(LocalAppColors.current.menuBackground),
                onDismissRequest = {
                    expanded = false
                }
            ) {
                // Each item shows its Float through a string template, so 10f is listed as "10.0";
                // clicking it sets the stroke width and closes the menu.
                weights.forEach { weight ->
                    DropdownMenuItem(
                        onClick = {
                            controller.paint.value.strokeWidth = weight
                            expanded = false
                        }
                    ) {
                        Text(
                            text = "$weight",
                            color = LocalAppColors.current.content
                        )
                    }
                }
            }
        }

        Box {
            // This flag is separate from the stroke-width menu's flag, so the two menus open and
            // close on their own.
            var expanded by remember { mutableStateOf(false) }

            Icon(
                painter = painterResource(id = R.drawable.ic_line_style),
                contentDescription = null,
                modifier = Modifier
                    .clickable { expanded = true }
                    .size(40.dp),
                tint = LocalAppColors.current.content
            )

            DropdownMenu(
                expanded = expanded,
                modifier = Modifier.background(LocalAppColors.current.menuBackground),
                onDismissRequest = { expanded = false }
            ) {
                // The path effect is built as a platform CornerPathEffect with a 60 radius and
                // converted for Compose; it replaces any effect set before.
                DropdownMenuItem(
                    onClick = {
                        controller.paint.value.pathEffect =
                            CornerPathEffect(60f).toComposePathEffect()
                        expanded = false
                    }
                ) {
                    Text(
                        text = "Round corners",
                        color = LocalAppColors.current.content
                    )
                }

                // Dash intervals are 20 drawn and 40 skipped, with a phase of 40; as with the
                // corner option, choosing it replaces the current path effect, and this menu
                // offers no way to clear it.
                DropdownMenuItem(
                    onClick = {
                        controller.paint.value.pathEffect =
                            DashPathEffect(floatArrayOf(20f, 40f), 40f).toComposePathEffect()
                        expanded = false
                    }
                ) {
                    Text(
                        text = "Dashed",
                        color = LocalAppColors.current.content
                    )
                }
            }
        }


        Image(
            bitmap = ImageBitmap.imageResource(id = R.drawable.eraser),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    // The flag is written from the inverse of isErasing, and the erase toast
                    // appears on every click whichever way the flag goes.
                    controller.erasing.value = !controller.isErasing.value
                    AppUtils.showToast(R.string.erase_mode, context)
                }
                .size(40.dp)
        )

        // The state holder itself is kept rather than its value, so ChatDialog gets the same
        // object that the bubble icon sets to true.
        val showChat = remember { mutableStateOf(false) }

        Icon(
            painter = painterResource(id = R.drawable.ic_bubble),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    showChat.value = true
                }
                .size(40.dp),
            tint = ColorPalette.blueAccent
        )

        // hiltViewModel() gets its view model from the nearest ViewModelStoreOwner, so
        // recomposition reuses the same instance.
        ChatDialog(showChat, hiltViewModel())
    }
}
