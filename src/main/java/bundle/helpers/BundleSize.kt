package bundle.helpers

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/**
 * Inserts a [android.util.Size] value into the mapping, replacing any existing value for the
 * given key. The value may be null.
 *
 * @param bundle The bundle to write into.
 * @param key   The key.
 * @param value The Size object, or null.
 *
 * @see [android.os.Bundle.putSize]
 */
inline fun putSize(
    bundle: Bundle,
    key: String,
    value: Size?
) {
    // A null value is stored under the key rather than removing it.
    bundle.putSize(key, value)
}

/**
 * Inserts a [android.util.SizeF] value into the mapping, replacing any existing value for the
 * given key. The value may be null.
 *
 * @param bundle The bundle to write into.
 * @param key   The key.
 * @param value The SizeF object, or null.
 *
 * @see [android.os.Bundle.putSizeF]
 */
inline fun putSizeF(
    bundle: Bundle,
    key: String,
    value: SizeF?
) {
    // Same as putSize but for float dimensions; a null value is still stored under the key.
    bundle.putSizeF(key, value)
}
