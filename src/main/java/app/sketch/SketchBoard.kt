/*
 * Layers a background image under a sketching component that shares a `DrawController`. When that
 * component reports a finished bitmap, a new ARGB_8888 image the size of `controller.canvasSize`
 * is built. Persisted strokes are drawn onto it through the controller's transform, and the
 * unpersisted segment is drawn on top at the origin. The result goes to `onEventListener`, and
 * each callback produces a new bitmap.
 */
package app.sketch

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.wellelin.scribbleio.R
import androidx.compose.foundation.Image
import app.sketchbook.DrawController
import app.sketchbook.SketchUpComponent

/**
 * Composes the sketching drawing area over the sketchbook background and hands the
 * merged drawing to [onEventListener] as a bitmap.
 */
@Composable
fun SketchBoard(
    modifier: Modifier,
    controller: DrawController,
    onEventListener: (Bitmap) -> Unit,
) {
    // The Box stacks its children in order, so the background is drawn first and the sketch area
    // lies above it, with both sized to the Box.
    Box(modifier = modifier) {
        // A null content description marks the image as decorative, and it is inset 20.dp on each
        // side.
        Image(
            painterResource(id = R.drawable.sketchbook_bg),
            null,
            Modifier
                .matchParentSize()
                .padding(horizontal = 20.dp),
        )
        // The insets of 30.dp start, 40.dp top, 30.dp end and 20.dp bottom keep the drawing area
        // inside the background's 20.dp margins. Android bitmaps need a width and height above
        // zero, so `canvasSize` must be set before this callback runs.
        SketchUpComponent(
            modifier = Modifier
                .matchParentSize()
                .padding(30.dp, 40.dp, 30.dp, 20.dp),
            controller = controller,
            backgroundColor = Color.White,
            onBitmapReady = {
                val size = controller.canvasSize.value
                val newBitmap = ImageBitmap(size.width, size.height, ImageBitmapConfig.Argb8888)
                val destination = Canvas(newBitmap)
                // Persisted strokes are drawn with the controller's current transform
                controller.lastPersistedBitmap?.let { persisted ->
                    val bitmap = persisted.asAndroidBitmap().copy(Bitmap.Config.ARGB_8888, false)
                    // The copy is drawn through `transformMatrix` with no paint, so persisted
                    // strokes follow the controller's current pan or zoom.
                    destination.nativeCanvas.drawBitmap(bitmap, controller.transformMatrix.value, null)
                    // Only the copy is recycled, so the controller's own persisted bitmap stays
                    // usable.
                    bitmap.recycle()
                }
                controller.unPersistedBitmap?.let { segment ->
                    val topLeft = Offset.Zero
                    // The anti-alias, bitmap-filter and dither flags smooth the in-progress
                    // segment as it is drawn.
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
                    // The segment is drawn at (0, 0) with no matrix, so the transform does not
                    // move it, and it sits over the persisted strokes.
                    destination.nativeCanvas.drawBitmap(segment.asAndroidBitmap(), topLeft.x, topLeft.y, paint)
                }
                val nativeBitmap = newBitmap.asAndroidBitmap()
                onEventListener(nativeBitmap)
            },
        )
    }
}
