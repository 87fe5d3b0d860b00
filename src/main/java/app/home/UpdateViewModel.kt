/*
 * Picks a mandatory update dialog, an optional one or none from remote config version numbers, and
 * publishes the choice as Compose state. The state stays null until checkForUpdate is called.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import kotlinx.coroutines.launch

class UpdateViewModel : ViewModel() {
    private val _updateState = mutableStateOf<Boolean?>(null) // true = mandatory, false = optional, null = no dialog
    val state: State<Boolean?> = _updateState
    // What the dialog's Later clears.
    val updateState: MutableState<Boolean?> get() = _updateState

    fun checkForUpdate() {
        viewModelScope.launch {
            // If both values are missing or non-numeric they fall back to 35, which equals the
            // current version, so no dialog results.
            val minVersion =
                AppConfig.getString("min_version_of_app").toLongOrNull() ?: 35L
            val latestVersion =
                AppConfig.getString("latest_version_of_app").toLongOrNull() ?: 35L
            val currentVersion = 35L
            // For example, a minimum of 36 gives 35 < 36, so the dialog is mandatory no matter
            // when it was last shown.
            if (currentVersion < minVersion) {
                _updateState.value = true
            } else if (currentVersion != latestVersion) {
                // The optional update dialog is shown at most once every 4 days
                val shouldShow = try {
                    val lastShown = AppConfig.prefs.getLong("key_last_update_dialog_shown", 0L)
                    val oneDayMs = 24 * 60 * 60 * 1000L
                    // Integer division truncates, so 3.9 days gives 3 and hides the dialog while
                    // 4.0 days shows it; 0 means it was never shown.
                    lastShown == 0L || (System.currentTimeMillis() - lastShown) / oneDayMs >= 4L
                } catch (e: Exception) { false }
                if (shouldShow) {
                    _updateState.value = false
                    // Stamped only when the dialog is shown, so the four-day wait counts from the
                    // last display.
                    AppConfig.prefs.putLong("key_last_update_dialog_shown", System.currentTimeMillis())
                } else _updateState.value = null
            } else _updateState.value = null
        }
    }
}
