/*
 * Renders a drawing surface that turns drag gestures into a Path and previews the stroke while the
 * finger moves. When a drag ends or is cancelled, it paints the stroke onto the controller's
 * persisted bitmap and then reports the change. The controller supplies the brush, the erase flag
 * and the bitmap, and receives the canvas size. A frame counter read in the draw block forces
 * redraws, because edits to the Path are not observed state.
 */
package app.sketchbook

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged

/**
 * The canvas: touch strokes are drawn with the controller's paint into its bitmap (erasing in
 * erase mode), and [onBitmapReady] is called whenever a stroke has changed the drawing.
 */
@Composable
fun SketchUpComponent(
    modifier: Modifier,
    controller: DrawController,
    backgroundColor: Color,
    onBitmapReady: () -> Unit,
) {
    // One Path is reused for every stroke and reset after each one is persisted.
    val path = remember { Path() }
    // Bumped on every touch move, so the canvas draws the stroke in progress.
    val frame = remember { mutableIntStateOf(0) }

    // Builds a fresh copy of the brush on each call, so a stroke uses the current width, colour
    // and shader. The erase blend mode is set only on the copy, never on the controller's Paint.
    fun strokePaint(): Paint = Paint().apply {
        val brush = controller.paint.value
        style = brush.style
        strokeWidth = brush.strokeWidth
        strokeCap = brush.strokeCap
        strokeJoin = brush.strokeJoin
        pathEffect = brush.pathEffect
        isAntiAlias = true
        color = brush.color
        shader = brush.shader
        // BlendMode.Clear makes the stroke's pixels transparent in the bitmap, which is how
        // erasing removes earlier strokes.
        if (controller.erasing.value) blendMode = BlendMode.Clear
    }

    fun persistStroke() {
        // While no bitmap exists yet, the stroke is dropped, but the path is still reset and
        // onBitmapReady still runs.
        controller.lastPersistedBitmap?.let { Canvas(it).drawPath(path, strokePaint()) }
        path.reset()
        controller.unPersistedBitmap = null
        frame.intValue++
        onBitmapReady()
    }

    Canvas(
        modifier = modifier
            .onSizeChanged { size ->
                controller.canvasSize.value = size
                // The bitmap is created once, at the first non-zero size. Later resizes keep the
                // first bitmap and its dimensions.
                if (size.width > 0 && size.height > 0 && controller.lastPersistedBitmap == null) {
                    controller.lastPersistedBitmap = ImageBitmap(size.width, size.height)
                }
            }
            .pointerInput(controller) {
                // Keyed on the controller, so passing a different controller restarts gesture
                // detection.
                detectDragGestures(
                    onDragStart = { path.moveTo(it.x, it.y) },
                    onDragEnd = { persistStroke() },
                    onDragCancel = { persistStroke() },
                ) { change, _ ->
                    path.lineTo(change.position.x, change.position.y)
                    frame.intValue++
                }
            },
    ) {
        // Reading the counter subscribes the draw block to it, so each drag move's increment
        // redraws the canvas.
        frame.intValue
        drawRect(backgroundColor)
        drawIntoCanvas { canvas ->
            controller.lastPersistedBitmap?.let { canvas.drawImage(it, androidx.compose.ui.geometry.Offset.Zero, Paint()) }
            // In erase mode no preview is drawn, so the erased area appears only when
            // persistStroke clears it from the bitmap.
            if (!controller.erasing.value) canvas.drawPath(path, strokePaint())
        }
    }
}
