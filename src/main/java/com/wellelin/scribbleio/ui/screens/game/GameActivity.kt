package com.wellelin.scribbleio.ui.screens.game

import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * The game of one channel, whose cid comes in [EXTRA_CID].
 */
class GameActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_CID = "EXTRA_CID"
    }
}
