package app.game

import app.channels.ListViewModel

/**
 * Callback that forwards to the listViewModel's exitGame.
 */
class ExitGameAction(
    val listViewModel: ListViewModel,
) : () -> Unit {
    override fun invoke() { listViewModel.exitGame() }
}
