/*
 * Clears the ads-disabled flag, then cancels the shared adTimer.
 */
package app.config

import java.util.TimerTask

class ResetAdsFlagTask : TimerTask() {
        override fun run() {
            prefs.sharedPreferences.edit().putBoolean("key_ads_disabled", false).apply()
            adTimer.cancel()
        }
}
