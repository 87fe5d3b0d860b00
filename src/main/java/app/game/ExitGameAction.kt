package app.game

import viewmodel.ListViewModel

/**
 * Callback that forwards to the controller's exitGame.
 */
class ExitGameAction(
    val controller: ListViewModel,
) : () -> Unit {
    override fun invoke() { controller.exitGame() }
}
