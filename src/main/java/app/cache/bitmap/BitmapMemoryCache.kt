/*
 * Holds bitmaps in a strong LRU sized in bytes and hands each bitmap that leaves it to the
 * CacheBackend delegate. put measures the bitmap's byte count and stores it in the LRU only if it
 * fits within the whole budget. Larger bitmaps go straight to the delegate. get reads only the LRU
 * and never asks the delegate. trimMemory empties the LRU or halves it, and this also hands every
 * evicted bitmap to the delegate.
 */
package app.cache.bitmap

import android.graphics.Bitmap
import androidx.collection.LruCache
import coil.memory.MemoryCache.Value
import coil.memory.MemoryCache.Key
import app.utils.BitmapUtils

internal class BitmapMemoryCache(maxSize: Int, private val delegate: CacheBackend) : MemoryCache {

    private val accessLruCache = SizedLruCache(maxSize)

    override fun get(key: Key): Value? {

        return accessLruCache.get(key)?.let { Value(it.bitmap, it.extras) }
    }

    override fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>) {

        val byteCount = BitmapUtils.allocationByteCount(bitmap)
        // A bitmap larger than the whole budget would be evicted at once. Removing the key first
        // sends any older entry to the delegate through entryRemoved.
        if(byteCount <= accessLruCache.maxSize()) {
            accessLruCache.put(key, CachedBitmap(bitmap, extras, byteCount))
        } else {
            accessLruCache.remove(key)
            delegate.put(key, bitmap, extras, byteCount)
        }
    }

    override fun trimMemory(level: Int) {
        when {
            level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
                // A target of -1 evicts every entry.
                accessLruCache.trimToSize(-1)
            }
            // This covers RUNNING_LOW and RUNNING_CRITICAL. For example, 1000 bytes held are
            // trimmed to 500.
            level in android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                val currentSize = synchronized(accessLruCache) {
                    accessLruCache.size()
                }

                accessLruCache.trimToSize(currentSize / 2)
            }
            else -> {
                // ignore
            }
        }
    }

    private inner class SizedLruCache(intMaxSize: Int) :
        LruCache<Key, CachedBitmap>(intMaxSize) {

        override fun entryRemoved(
            evicted: Boolean,
            key: Key,
            oldValue: CachedBitmap,
            newValue: CachedBitmap?
        ) {
            // This runs for evictions, replacements and removals alike.
            delegate.put(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }

        override fun sizeOf(key: Key, value: CachedBitmap) = value.size
    }

    private class CachedBitmap(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)

}
