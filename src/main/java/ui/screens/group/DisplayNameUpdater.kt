/*
 * Text-change callback that writes each new value into the shared display-name state.
 */
package ui.screens.group

import androidx.compose.runtime.MutableState

class DisplayNameUpdater(private val displayName: MutableState<String>) : (String) -> Unit {

    override fun invoke(it: String) {
        displayName.value = it
    }
}
