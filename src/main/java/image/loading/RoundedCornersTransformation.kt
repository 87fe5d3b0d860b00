/*
 * Coil transformation that crops a bitmap to the requested aspect ratio and clips it to a
 * rectangle whose four corner radii are set separately. transform works out the output size from
 * the request, centers the unscaled input on it through a shader, and fills a rounded path with
 * that shader, so the area outside the corners stays transparent. cacheKey, equals and hashCode
 * all depend on the same four radii.
 */
package image.loading

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.transform.Transformation
import coil.decode.DecodeUtils
import kotlin.math.roundToInt

public class RoundedCornersTransformation @JvmOverloads constructor(
    private val topLeftRadius: Float = 0.0f,
    private val topRightRadius: Float = 0.0f,
    private val bottomLeftRadius: Float = 0.0f,
    private val bottomRightRadius: Float = 0.0f,
) : Transformation {

    /**
     * A negative radius fails here with IllegalArgumentException when the object is constructed.
     */
    init {
        require(
            topLeftRadius >= 0.0f &&
                    topRightRadius >= 0.0f &&
                    bottomLeftRadius >= 0.0f &&
                    bottomRightRadius >= 0.0f,
        ) { "All radii must be >= 0." }
    }

    /**
     * Different radii give different keys, so cached results made with other corners are not
     * reused.
     */
    override val cacheKey: String = "${RoundedCornersTransformation::class.java.name}" +
            "-$topLeftRadius,$topRightRadius,$bottomLeftRadius,$bottomRightRadius"

    override suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap {
        // Output bitmap of the target size, scaled so that the input fills it.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // A dimension that the request leaves undefined falls back to the input's own width or
        // height.
        val width = (size.width as? Dimension.Pixels)?.px ?: input.width
        val height = (size.height as? Dimension.Pixels)?.px ?: input.height
        // With Scale.FILL this is the larger of width/input.width and height/input.height. For a
        // 100x100 input and a 200x400 target it is 4, so the output becomes 50x100: the target's
        // shape at the input's own scale.
        val multiplier = DecodeUtils.computeSizeMultiplier(
            input.width,
            input.height,
            width,
            height,
            Scale.FILL,
        )
        val scaledWidth = (width / multiplier).roundToInt()
        val scaledHeight = (height / multiplier).roundToInt()
        val output = Bitmap
            .createBitmap(scaledWidth, scaledHeight, input.config ?: Bitmap.Config.ARGB_8888)

        // Clear the output to transparent before drawing the rounded shape.
        Canvas(output).apply {
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            val matrix = Matrix().apply {
                // Center the input on the output.
                val dx = (scaledWidth - input.width) / 2f
                val dy = (scaledHeight - input.height) / 2f
                setTranslate(dx, dy)
            }
            // CLAMP repeats the edge pixels wherever the input does not cover the output.
            paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                .apply { setLocalMatrix(matrix) }

            // Path.addRoundRect expects x and y radius pairs in clockwise order from top-left, so
            // bottom-right comes before bottom-left.
            val radii = FloatArray(8).also {
                it[0] = topLeftRadius
                it[1] = topLeftRadius
                it[2] = topRightRadius
                it[3] = topRightRadius
                it[4] = bottomRightRadius
                it[5] = bottomRightRadius
                it[6] = bottomLeftRadius
                it[7] = bottomLeftRadius
            }
            drawPath(
                Path().apply {
                    val rect = RectF(0f, 0f, scaledWidth.toFloat(), scaledHeight.toFloat())
                    addRoundRect(rect, radii, Path.Direction.CW)
                },
                paint,
            )
        }
        return output
    }

    override fun equals(other: Any?) = (this === other) || (other is RoundedCornersTransformation &&
            topLeftRadius == other.topLeftRadius &&
            topRightRadius == other.topRightRadius &&
            bottomLeftRadius == other.bottomLeftRadius &&
            bottomRightRadius == other.bottomRightRadius)

    override fun hashCode(): Int {
        var result = topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        return result
    }
}
