/*
 * Second-tier bitmap store that receives bitmaps leaving the memory cache, along with their
 * precomputed byte count.
 */
package app.cache.bitmap

import android.graphics.Bitmap
import coil.memory.MemoryCache.Value
import coil.memory.MemoryCache.Key

internal interface CacheBackend {

    fun trimMemory(level: Int)

    fun get(key: Key): Value?
    fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>, byteCount: Int)
}
