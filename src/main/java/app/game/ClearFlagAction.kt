package app.game

import g0.k1_2

/**
 * Callback that resets the given flag to false each time it runs.
 */
class ClearFlagAction(
    val flag: k1_2<Boolean>,
) : () -> Unit {
    override fun invoke() { flag.value = false }
}
