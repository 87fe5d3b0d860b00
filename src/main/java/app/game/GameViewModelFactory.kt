/*
 * Lets a ViewModelProvider obtain a game view model by passing the stored player and room names to
 * GameViewModel's companion create function.
 */
package app.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GameViewModelFactory(
    private val mgameViewModel: GameViewModel.Companion,
    private val mplayerName: String,
    private val mroomName: String
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; whatever the companion returns is cast to T without a check, whatever
     * type was requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return mgameViewModel.create(
            playerName = mplayerName,
            roomName = mroomName
        ) as T
    }
}
