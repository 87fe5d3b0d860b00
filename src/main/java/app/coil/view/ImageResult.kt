package app.coil.view

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/**
 * What a request gives back: its drawable and the request itself.
 */
abstract class ImageResult {
    /**
     * This may be null, so readers must handle a result without a drawable.
     */
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}
