package app.cache.bitmap

import android.graphics.Bitmap
import app.cache.bitmap.BitmapCache.CacheValue
import app.cache.bitmap.BitmapCache.Key

/**
 * Front cache tier. Callers pass no byte count, so implementations measure it themselves.
 */
internal interface MemoryCache {

    fun trimMemory(level: Int)
    operator fun get(key: Key): CacheValue?
    fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>)

}
