/*
 * Resets a shared Boolean Compose state to false each time it is invoked.
 */
package app.game

import androidx.compose.runtime.MutableState

class ClearFlagAction(
    val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { flag.value = false }
}
