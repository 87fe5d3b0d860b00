package preferences

import android.content.SharedPreferences

/**
 * The app's preferences: the remote config copy, the ad state and the user id.
 */
class PrefsWrapper(val sharedPreferences: SharedPreferences) {

    fun getLong(key: String, default: Long): Long = sharedPreferences.getLong(key, default)

    fun putLong(key: String, value: Long) {
        // apply() writes to disk in the background, but a read straight after already sees the new
        // value.
        sharedPreferences.edit().putLong(key, value).apply()
    }
}
