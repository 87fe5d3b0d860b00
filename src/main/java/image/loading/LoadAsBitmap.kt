/*
 * Loads an image URL through a shared Coil image loader and returns it as a bitmap, or null when
 * no bitmap comes back.
 */
package image.loading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.request.ImageRequest
import image.coil.CoilStreamImageLoaderHolder
import okhttp3.Headers

suspend fun loadAsBitmap(
    context: Context,
    imageUrl: String,
    size: ImageSize,
): Bitmap? {
    // A blank or empty URL skips loading and yields null.
    val url = imageUrl.takeIf { it.isNotBlank() }
    return if (url != null) {
        val imageLoader = CoilStreamImageLoaderHolder.imageLoader
            ?: CoilStreamImageLoaderHolder.createImageLoader(context)
        val request = ImageRequest
            .Builder(context)
            .also {
                it.headers(Headers.headersOf())
                it.data(url)
                // Sized applies a zero-radius corner transformation, which adds no rounding but
                // redraws the image to the request's size.
                when (size) {
                    ImageSize.Original -> {}
                    is ImageSize.Sized -> it.transformations(RoundedCornersTransformation(0f, 0f, 0f, 0f))
                }
            }
            .build()
        val result = imageLoader.execute(request)
        // Any drawable that is not a BitmapDrawable yields null.
        val drawable = result.drawable
        (drawable as? BitmapDrawable)?.bitmap
    } else {
        null
    }
}
