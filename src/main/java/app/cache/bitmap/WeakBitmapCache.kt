/*
 * Keeps weak references to bitmaps, with several entries per key sorted by byte size, largest
 * first. get returns the first entry whose bitmap is still alive, which is the largest living one.
 * get and put share one counter, and the eleventh call since the last prune runs trimToSize.
 * trimToSize drops cleared references and empty keys. trimMemory also prunes, and the public
 * methods are synchronized on the instance.
 */
package app.cache.bitmap

import android.graphics.Bitmap
import coil.memory.MemoryCache.Value
import coil.memory.MemoryCache.Key
import java.lang.ref.WeakReference

internal class WeakBitmapCache : CacheBackend {

    private val entries = mutableMapOf<Key, MutableList<WeakEntry>>()
    private var putCount = 0

    @Synchronized
    override fun get(key: Key): Value? {
        // A missing key returns here without counting toward a prune.
        val len = entries[key]?.size ?: return null

        var result: Value? = null
        for(i in 0 until len) {
            val item = entries[key]?.get(i)
            // return@let null turns a cleared reference into null, so the loop moves on to the
            // next, smaller entry.
            result = item?.let { Value(item.bitmapRef.get() ?: return@let null, item.extras) }
            if(null != result) break
        }

        putCount++
        if(putCount > 10) {
            trimToSize()
        }

        return result
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // RUNNING_LOW, RUNNING_CRITICAL and BACKGROUND or higher prune; RUNNING_MODERATE and
        // UI_HIDDEN don't.
        if(level >= android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW &&
            level != android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            trimToSize()
        }
    }

    private fun trimToSize() {
        putCount = 0

        entries.entries.removeAll {
            if(it.value.size <= 1) {
                // An empty list also yields true here.
                return@removeAll it.value.firstOrNull()?.bitmapRef?.get() == null
            }

            val listSize = it.value.size
            // Shift the index back by the number of entries already removed
            var removed = 0
            for(i in 0 until listSize) {
                // For [dead, alive, dead]: i=0 removes index 0, i=1 keeps index 0, and i=2 removes
                // index 1, leaving [alive].
                if(it.value[i - removed].bitmapRef.get() == null) {
                    it.value.removeAt(i - removed)
                    removed++
                }
            }

            it.value.isEmpty()
        }
    }

    @Synchronized
    override fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>, byteCount: Int) {
        // Keep each key's entries sorted by size, largest first
        val list = entries.getOrPut(key) { mutableListOf() }

        val id = System.identityHashCode(bitmap)
        val newItem = WeakEntry(id, WeakReference(bitmap), extras, byteCount)

        var position = -1
        for(i in list.indices) {
            val item = list[i]
            // The new entry goes before the first entry no larger than it. For example, sizes
            // [800, 400, 100] plus 400 give [800, 400new, 400, 100].
            if(byteCount >= item.size) {
                if(item.identityHash == id && item.bitmapRef.get() === bitmap) { // We're replacing the same object
                    list[i] = newItem
                    position = i
                    break
                } else {
                    list.add(i, newItem)
                    position = i
                    break
                }
            }
        }
        if(position < 0) {
            list.add(newItem)
        }

        val previousCount = putCount++
        if(previousCount >= 10) {
            trimToSize()
        }
    }

    private class WeakEntry(
        val identityHash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val size: Int
    )
}
