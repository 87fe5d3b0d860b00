package bundle.helpers

import android.os.Bundle
import android.os.IBinder

/**
 * Inserts an [android.os.IBinder] value into the mapping of the given [android.os.Bundle],
 * replacing any existing value for the given key. The value may be null.
 *
 * @param bundle The bundle to write into
 * @param key The key
 * @param value The [android.os.IBinder] value, or null
 *
 * @see [android.os.Bundle.putBinder]
 */
inline fun putBinder(
    bundle: Bundle,
    key: String,
    value: IBinder?
) {
    // Delegates straight to Bundle.putBinder; being inline, callers compile the platform call
    // directly with no extra frame.
    bundle.putBinder(key, value)
}
