package ui.screens.group

import androidx.compose.runtime.MutableState

/**
 * Same behaviour as ValueSetterOne, bound to a separate state instance.
 */
class ValueSetterTwo(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        state.value = p1
    }
}
