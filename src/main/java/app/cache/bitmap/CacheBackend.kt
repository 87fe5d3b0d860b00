package app.cache.bitmap

import android.graphics.Bitmap
import app.cache.bitmap.BitmapCache.CacheValue
import app.cache.bitmap.BitmapCache.Key

/**
 * Second tier. The caller passes in a byte count it has already measured.
 */
internal interface CacheBackend {

    fun trimMemory(level: Int)

    fun get(key: Key): CacheValue?
    fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>, byteCount: Int)
}
