package app.sketchbook

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.IntSize

/**
 * The drawing's state: the brush, erase mode, the palette selection and the strokes drawn so far.
 */
class DrawController {
    val paint: MutableState<Paint> = mutableStateOf(
        Paint().apply {
            style = PaintingStyle.Stroke
            strokeCap = StrokeCap.Round
            strokeJoin = StrokeJoin.Round
            isAntiAlias = true
        },
    )
    val erasing = mutableStateOf(false)
    /**
     * This returns the same state object as erasing, so reading either gives the same value.
     */
    val isErasing get() = erasing
    val canvasSize = mutableStateOf(IntSize.Zero)

    /** The selected palette entry; -1 when none is. */
    val shaderIndex = mutableStateOf(-1)
    val colorState = mutableStateOf(Color.Black)

    /** The finished strokes, and the one being drawn (none between strokes). */
    var lastPersistedBitmap: ImageBitmap? = null
    var unPersistedBitmap: ImageBitmap? = null
    val transformMatrix = mutableStateOf(android.graphics.Matrix())

    /**
     * The stored colour and the live paint are updated together, so the palette selection and the
     * next stroke match.
     */
    fun setColor(color: Color) {
        colorState.value = color
        paint.value.color = color
    }
}
