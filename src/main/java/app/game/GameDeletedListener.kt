package app.game

class GameDeletedListener(val viewModel: GameViewModel) : zc.i0_2 {
    /**
     * Any event other than qd.a_2 throws ClassCastException here.
     */
    override fun a(event: qd.i_2) {
        (event as qd.a_2)
        viewModel.gameStatus.value = GameStatus.DELETED
    }
}
