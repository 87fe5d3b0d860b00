package app.utils

import android.graphics.Bitmap

/**
 * allocationByteCount can exceed the bytes the current size needs when a reused bitmap keeps a
 * larger buffer.
 */
object BitmapUtils {
    /**
     * The bytes the bitmap's pixels take in memory.
     */
    fun allocationByteCount(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
