package ui.screens.group

import androidx.compose.runtime.MutableState

/**
 * Same behaviour as InputSetter, bound to a separate state instance.
 */
class GroupIdSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Each call replaces the value, including with an empty string.
        state.value = p1
    }
}
