// Stand-in for Stream Chat UI's holder of its shared Coil image loader (the SDK is not served here).
package image.coil

import android.content.Context
import coil.ImageLoader

object CoilStreamImageLoaderHolder {
    var imageLoader: ImageLoader? = null

    fun createImageLoader(context: Context): ImageLoader = ImageLoader(context).also { imageLoader = it }
}
