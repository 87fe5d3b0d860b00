/*
 * Wraps SharedPreferences, with a mutable companion slot for a shared instance that starts null.
 */
package app.settings

import android.content.SharedPreferences

class PreferencesHolder(val preferences: SharedPreferences) {

    companion object {
        var instance: PreferencesHolder? = null
    }

}
