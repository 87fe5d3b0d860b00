/*
 * Hosts the game screen for one chat channel. It requires the channel cid in the launching intent
 * and takes the current chat user's name. It then builds the game view model through a factory and
 * composes GameScreen with a Hilt list view model, a remembered drawing controller and a callback
 * that closes the activity.
 */
package com.wellelin.scribbleio.ui.screens.game

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import app.channels.ListViewModel
import app.game.GameScreen
import app.game.GameViewModel
import app.game.GameViewModelFactory
import app.sketchbook.DrawController
import dagger.hilt.android.AndroidEntryPoint
import io.getstream.chat.android.client.ChatClient

/**
 * The game of one channel, whose cid comes in [EXTRA_CID].
 */
@AndroidEntryPoint(ComponentActivity::class)
class GameActivity : Hilt_GameActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing cid throws IllegalStateException, ending the launch.
        val cid = checkNotNull(intent.getStringExtra(EXTRA_CID))
        // With no current user, or a user without a name, an empty name is used.
        val playerName = ChatClient.instance().getCurrentUser()?.name ?: ""
        // The provider keeps the view model across configuration changes, so the factory is used
        // only when none exists yet.
        val gameViewModel = ViewModelProvider(this, GameViewModelFactory(GameViewModel, playerName, cid))[GameViewModel::class.java]
        setContent {
            MaterialTheme {
                GameScreen(
                    gameViewModel = gameViewModel,
                    listViewModel = hiltViewModel<ListViewModel>(),
                    sketchbookController = remember { DrawController() },
                    exitGame = { finish() },
                )
            }
        }
    }

    companion object {
        const val EXTRA_CID = "EXTRA_CID"
    }
}
