/*
 * Front-level bitmap cache: lookup by key, insertion with extras, and trimming by
 * ComponentCallbacks2 level.
 */
package app.cache.bitmap

import android.graphics.Bitmap
import coil.memory.MemoryCache.Value
import coil.memory.MemoryCache.Key

internal interface MemoryCache {

    fun trimMemory(level: Int)
    operator fun get(key: Key): Value?
    fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>)

}
