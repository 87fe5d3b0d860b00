/*
 * Holds a successful image load, with its drawable, request, integer data source, cache keys and
 * two flags, and gives it value equality over all seven fields.
 */
package app.coil.view

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: Int,
    val memoryCacheKey: coil.memory.MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuccessResult) {
            return false
        }
        return (this.drawable == other.drawable) && (this.request == other.request) && (this.dataSource == other.dataSource) && (this.memoryCacheKey == other.memoryCacheKey) && (this.diskCacheKey == other.diskCacheKey) && (this.isSampled == other.isSampled) && (this.isPlaceholderCached == other.isPlaceholderCached)
    }

    override fun hashCode(): Int {
        // Folds the same seven fields as equals with the usual 31 multiplier; null keys count as
        // 0, and booleans use 1231 or 1237 as java.lang.Boolean.hashCode does.
        return (((((((((((this.drawable.hashCode() * 31) + this.request.hashCode()) * 31) + Integer.hashCode(this.dataSource)) * 31) + (this.memoryCacheKey?.hashCode() ?: 0)) * 31) + (this.diskCacheKey?.hashCode() ?: 0)) * 31) + (if (this.isSampled) 1231 else 1237)) * 31) + (if (this.isPlaceholderCached) 1231 else 1237)
    }
}
