/*
 * Lays out the in-game screen. The outer overload sets default brush values and reads whether the
 * user is playing. The inner overload then chooses one of three views from the game status. A
 * player in a started game sees either the word picker or the drawing board with its color and
 * tool controls. A deleted game shows an exit screen, and every other case shows the shared
 * drawing with players, chat and winner. The exit dialog is attached in every case.
 */
package app.game

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.showBannerAd
import app.channels.ListViewModel
import chat.ChatScreen
import app.config.AppConfig
import app.sketch.LargeClickableText
import app.sketch.SketchBoard
import app.sketch.Toolbar
import app.colorpicker.BitmapPanel
import app.colorpicker.ColorSwatchRow
import app.sketchbook.DrawController
import app.theme.LocalAppColors
import app.ui.rememberListState
import com.wellelin.scribbleio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun GameScreen(
    gameViewModel: GameViewModel,
    listViewModel: ListViewModel,
    sketchbookController: DrawController,
    exitGame: () -> Unit
) {
    // Keyed on Unit, this runs once when the screen enters composition, so the brush width of 23
    // and black are set at the start and recompositions don't overwrite later user changes.
    LaunchedEffect(Unit) {
        sketchbookController.run {
            paint.value.strokeWidth = 23f
            setColor(Color.Black)
        }
    }
    // Reading the state value here makes the screen recompose when play status changes.
    val isPlaying = gameViewModel.isPlaying.value
    GameScreen(
        isThisGame = isPlaying,
        listViewModel = listViewModel,
        gameViewModel = gameViewModel,
        sketchbookController = sketchbookController,
        exitGame = exitGame
    )
}

@Composable
fun GameScreen(
    isThisGame: Boolean,
    gameViewModel: GameViewModel,
    listViewModel: ListViewModel,
    sketchbookController: DrawController,
    exitGame: () -> Unit
) {
    // Both reads are state reads, so a new status or a new shared image recomposes the branch
    // choice below.
    val gameStatus = gameViewModel.gameStatus.value
    val finalImageBase64 = gameViewModel.drawingImage.value

    Column(modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.backgroundColor)) {
        showBannerAd(adUnitId = AppConfig.getString("admob_game_activity_banner_id"))
        // Branch order decides the view. Playing with START shows the board, and any status of
        // DELETED shows the exit screen. Any other status, or START while not playing, falls to
        // the preview.
        when {
            isThisGame && gameStatus == GameStatus.START -> {
                GameContent(gameViewModel, sketchbookController)
            }
            gameStatus == GameStatus.DELETED -> {
                GameDeletedScreen.Content(exitGame)
            }
            else -> {
                // Non-players reach the preview without the interstitial.
                if (isThisGame) InterstitialAd(gameViewModel = gameViewModel)
                DrawingPreviewPanel(
                    imageBase64 = finalImageBase64,
                    gameViewModel = gameViewModel,
                    listViewModel = listViewModel
                )
            }
        }


    }

    // The menu sits outside the Column, so its back handler and dialog exist in every branch.
    GameMenu(gameViewModel = gameViewModel)

}

/**
 * The list state defaults to one remembered from the chat state's scroll state.
 */
@Composable
fun DrawingPreviewPanel(
    imageBase64: String?,
    gameViewModel: GameViewModel,
    listViewModel: ListViewModel,
    listState: LazyListState = rememberListState(listViewModel.chatState().scrollState)
)  {
    Column(modifier = Modifier.fillMaxSize()) {
        DrawingScreen(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxWidth(0.9f),
            bitmap = if (imageBase64 != null) {
                // Skip the data URI prefix up to the comma before decoding
                val bytes = Base64.decode(imageBase64.substring(imageBase64.indexOf(",") + 1), Base64.DEFAULT)
                // With no comma in the string, indexOf returns -1 and decoding starts at index 0.
                // decodeByteArray returns null for bytes it can't decode, so DrawingScreen may
                // still get a null bitmap.
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } else null
        )
        PlayersRow(players = gameViewModel.players.value)
        ChatScreen(
            modifier = Modifier.fillMaxSize().fillMaxWidth(0.85f),
            lazyListState = listState,
            currentState = listViewModel.chatState(),
            onScrollToBottom = { listViewModel.refresh() }
        )
        GameWinnerScreen(gameViewModel = gameViewModel)
    }
}

@Composable
fun GameContent(gameViewModel: GameViewModel, sketchbookController: DrawController) {
    // collectAsState turns both flows into state, so choosing a word recomposes this into the
    // board.
    val words by gameViewModel.wordOptions.collectAsState()
    val selectedWord by gameViewModel.selectedWord.collectAsState()
    // The picker shows only while options exist and no word is chosen. Once a word is set, or when
    // there are no options, the board shows instead.
    if (words != null && selectedWord == null) {
        // The selection is sent to setSelectedWord on the IO dispatcher in the view model's scope,
        // off the main thread and tied to the view model rather than to this composable.
        WordSelectionScreen(
            words = words as List<String>,
            setSelectedWord = { selection ->
                gameViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { setSelectedWord(gameViewModel, selection) }
                )
            },
        )
    } else {
        Column(modifier = Modifier) {
            // The word banner appears only once a word is chosen. With no options and no word, the
            // board shows without it.
            if (selectedWord != null) LargeClickableText(modifier = Modifier
                .fillMaxWidth().padding(vertical = 8.dp), text = selectedWord as String)
            // Each drawing event passes its bitmap to setPreview, launched in viewModelScope on
            // that scope's default main dispatcher.
            SketchBoard(
                modifier = Modifier.fillMaxSize().weight(1.0f),
                controller = sketchbookController,
                onEventListener = { bitmap ->
                    gameViewModel.viewModelScope.launch(
                        block = { setPreview(bitmap, gameViewModel) }
                    )
                },
            )
            // Choosing a swatch clears the paint's shader, so the plain color is drawn rather than
            // any shader left on the paint. Swatch index 3 starts selected.
            ColorSwatchRow.drawSwatchRow(modifier = Modifier.padding(6.dp),
                controller = sketchbookController,
                selectedIndex = 3,
                onColorSelected = { _, _ ->
                    sketchbookController.paint.value.shader = null
                },
                colorOptions = {
                    BitmapPanel.drawPanel(
                        modifier = Modifier.height(60.dp).padding(6.dp),
                        controller = sketchbookController,
                        painter = painterResource(id = R.drawable.palette)
                    )
                }
            )
            Toolbar(controller = sketchbookController)
            // viewModel() fetches an instance of the type NewGameMessage expects from the nearest
            // ViewModelStoreOwner, not the gameViewModel passed in.
            NewGameMessage(viewModel = viewModel())
        }
    }
}
