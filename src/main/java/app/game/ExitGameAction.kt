package app.game

import app.channels.ListViewModel

/**
 * Callback that forwards to the controller's exitGame.
 */
class ExitGameAction(
    val controller: ListViewModel,
) : () -> Unit {
    override fun invoke() { controller.exitGame() }
}
