package app.game

class GameStateListener(val viewModel: GameViewModel) : zc.i0_2 {
    override fun a(event: qd.i_2) {
        val channel = (event as qd.d_2).h

        viewModel.hostName     = channel.extraData["host_name"]?.toString()
        // Host status is derived by comparing names; a null host name with no current user also
        // counts as host.
        viewModel.isHost.value = viewModel.hostName == viewModel.currentUser()?.name
        viewModel.selectedWord.value = channel.extraData["selected_word"]?.toString()

        // A missing game_status is read as START; any unrecognized value maps to UNKNOWN.
        viewModel.gameStatus.value =
            when (channel.extraData["game_status"]?.toString() ?: "START") {
                "START"   -> GameStatus.START
                "FINISH"  -> GameStatus.FINISH
                "DELETED" -> GameStatus.DELETED
                else      -> GameStatus.UNKNOWN
            }

        viewModel.winner.value = channel.extraData["game_winner"]?.toString()
    }
}
