package app.game

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import app.channels.ListViewModel
import app.sketchbook.DrawController

@Composable
fun GameScreen(
    gameViewModel: GameViewModel,
    listViewModel: ListViewModel,
    sketchbookController: DrawController,
    exitGame: () -> Unit
) {
    // Brush setup runs once per composition entry, so a stroke or colour the player changes later
    // is not reset on recomposition.
    LaunchedEffect(Unit) {
        sketchbookController.run {
            paint.value.strokeWidth = 23f
            setColor(Color.Black)
        }
    }
    // Reading the state here makes GameScreen recompose whenever play starts or stops.
    val isPlaying = gameViewModel.isPlaying.value
    GameScreen(
        isThisGame = isPlaying,
        listViewModel = listViewModel,
        gameViewModel = gameViewModel,
        sketchbookController = sketchbookController,
        exitGame = exitGame
    )
}
