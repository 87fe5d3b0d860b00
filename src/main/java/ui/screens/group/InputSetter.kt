/*
 * Function object that writes each received string into its state.
 */
package ui.screens.group

import androidx.compose.runtime.MutableState

class InputSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        state.value = p1
    }
}
