/*
 * End-to-end Robolectric tests of a game played across several devices. The activities under test
 * play one player through the real UI, while otherPlayer builds further players as bare view
 * models with their own preferences and chat clients. Events travel through the chat backend and
 * other threads, so every wait goes through eventually, which pumps the main looper, Compose
 * snapshots and the paused Compose clock until a condition holds. startGame and hostWithGuesser
 * bring a game to the point where the host has picked a word and the guesser has received it. The
 * drawing tests decode the guesser's preview into a bitmap and count its opaque pixels before and
 * after strokes, toolbar choices and palette picks.
 */
package com.wellelin.scribbleio

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.graphics.toArgb
import app.colorpicker.ColorSwatchRow
import app.game.GameStatus
import app.game.GameViewModel
import app.game.message.ChannelResult
import app.sketchbook.DrawController
import com.wellelin.scribbleio.ui.screens.game.GameActivity
import com.wellelin.scribbleio.ui.screens.main.MainActivity
import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.call.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import preferences.PrefsWrapper

/**
 * Native graphics mode renders real pixels, which the drawing tests count, and the fixed screen
 * size fixes the bounds they measure.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class GameTest {
    /**
     * This rule starts no activity itself; each test launches its activities through
     * ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every launched scenario, in launch order; leavingReturnsToTheMainMenu uses the last one, the
     * game screen.
     */
    private val scenarios = mutableListOf<ActivityScenario<out Activity>>()

    /**
     * Lets the main looper, the chat's events and work on other threads run until [done]. State
     * that the chat's events write is applied here, as Compose's global snapshot manager does on a
     * device: in Robolectric that manager stalls once a test ends with its dispatch still queued.
     */
    private fun eventually(done: () -> Boolean) {
        // Up to 500 rounds, each adding 50 ms of Compose time and a 20 ms real sleep, which is
        // about 25 s of Compose time before it gives up.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            Snapshot.sendApplyNotifications()
            compose.mainClock.advanceTimeBy(50)
            if (done()) return
            // The real sleep gives the chat client's own threads time to deliver their events.
            Thread.sleep(20)
        }
        // Throws IllegalStateException with "condition not met" if the final check still fails.
        check(done()) { "condition not met" }
    }

    /**
     * Matches whole texts only, because substring matching is off by default; this is why "Carol"
     * below finds the player entry and not the chat line.
     */
    private fun screenShows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun <A : Activity> launch(intent: Intent) = ActivityScenario.launch<A>(intent).also { scenarios += it }

    /** The app from its start up to the game screen, as the player [name]; [join] fills the join form instead of creating. */
    private fun startGame(name: String, join: String? = null): String {
        // With auto-advance off, the Compose clock moves only inside eventually and through
        // explicit advances.
        compose.mainClock.autoAdvance = false
        launch<MainActivity>(Intent(app, MainActivity::class.java))
        eventually { screenShows("Create game") }
        // When a code is given, the join form is opened instead of the create form.
        compose.onNodeWithText(if (join == null) "Create game" else "Join game").performClick()
        eventually { !screenShows("Go") }   // the main menu, which has a name field too, has gone
        compose.onNodeWithText("Your name").performTextInput(name)
        if (join != null) compose.onNodeWithText("Game code").performTextInput(join)
        // The last node with this text is the one clicked to submit the form.
        compose.onAllNodesWithText(if (join == null) "Create game" else "Join game").onLast().performClick()
        eventually { screenShows("Continue to the game") }
        compose.onNodeWithText("Continue to the game").performClick()
        val intent = shadowOf(app).nextStartedActivity
        // The recorded intent is launched by hand, because Robolectric only records the activities
        // an app starts.
        launch<GameActivity>(intent)
        // The cid, in type:id form, identifies the game to the other players.
        return intent.getStringExtra(GameActivity.EXTRA_CID)!!
    }

    /** Another player on another device, in the game [cid]: own preferences, chat client and game view model. */
    private fun otherPlayer(name: String, cid: String? = null): GameViewModel {
        val main = MainViewModel(PrefsWrapper(app.getSharedPreferences(name, Context.MODE_PRIVATE)), ChatClient.Builder("scribble", app).build())
        val gameCid = cid ?: run {
            main.createGame(name)
            // Without a cid, this player creates its own game and becomes host of the new channel.
            eventually { main.groupState.value is ChannelResult.Success }
            (main.groupState.value as ChannelResult.Success).channel.cid
        }
        // Joining needs only the id that follows the colon in the cid.
        if (cid != null) main.joinGameGroup(name, cid.substringAfter(':'))
        // Waits until the user is connected and, when joining, until the join has succeeded.
        eventually { main.chatClient.getCurrentUser() != null && (cid == null || main.joinState.value is ChannelResult.Success) }
        // The game view model is built on the same chat client, so it shares this player's
        // connection.
        return GameViewModel(main.chatClient, gameCid, "en")
    }

    private fun hostWithGuesser(): Pair<String, GameViewModel> {
        // The player in the activities creates the game and is therefore its host.
        val cid = startGame("Alice")
        val bob = otherPlayer("Bob", cid)
        eventually { screenShows("Select a word") }
        // From the fixed word list, the first word offered on screen is picked.
        val word = GameViewModel.WORDS.first { screenShows(it) }
        compose.onNodeWithText(word).performClick()
        // The guesser's selectedWord matching the pick shows that the choice reached the other
        // device.
        eventually { bob.selectedWord.value == word }
        return word to bob
    }

    @Test
    fun theHostPicksAWordAndTheOthersSeeTheRoundStart() {
        val (word, bob) = hostWithGuesser()
        assertEquals(GameStatus.START, bob.gameStatus.value)
        assertEquals(false, bob.isHost.value)
        // The round-start message names the game by its channel id.
        eventually { bob.lastMessage.value?.message == "A word was chosen in game ${bob.gameChannel.id}. Start guessing!" }
        compose.onNodeWithText(word).assertIsDisplayed()
    }

    @Test
    fun aWrongGuessStaysAChatLine() {
        val (_, bob) = hostWithGuesser()
        bob.onMessageSend("definitely not it")
        eventually { screenShows("Bob: definitely not it") }
        assertNull(bob.winner.value)
    }

    @Test
    fun aRightGuessMakesTheGuesserTheWinnerOnBothSides() {
        val (word, bob) = hostWithGuesser()
        // A guess with surrounding spaces and in upper case still counts as right.
        bob.onMessageSend(" ${word.uppercase()} ")
        eventually { bob.winner.value == "Bob" && screenShows("We have a winner!") }
        assertEquals(GameStatus.FINISH, bob.gameStatus.value)
    }

    @Test
    fun theWinnersAdWaitsUntilTheConfettiHasEnded() {
        val (word, bob) = hostWithGuesser()
        bob.onMessageSend(word)
        eventually { screenShows("We have a winner!") }
        // The centre burst ends after about two seconds, the side bursts after about five.
        repeat(60) { compose.mainClock.advanceTimeBy(50) }
        // 60 × 50 ms is 3 s, which is past the centre burst but before the side bursts end, so the
        // winner banner is still showing.
        assertTrue(screenShows("We have a winner!"))
        // The ad's callback then clears the winner.
        eventually { !screenShows("We have a winner!") }
    }

    @Test
    fun afterTheWinTheHostStartsANewRound() {
        val (word, bob) = hostWithGuesser()
        bob.onMessageSend(word)
        eventually { screenShows("New round") }
        compose.onNodeWithText("New round").performClick()
        // All of the guesser's round state is cleared for the new round.
        eventually { bob.winner.value == null && bob.selectedWord.value == null && screenShows("Select a word") }
        assertEquals(GameStatus.START, bob.gameStatus.value)
    }

    @Test
    fun membersWhoJoinAndLeaveShowAsLinesAndInThePlayers() {
        val host = otherPlayer("Hannah")
        // Through the UI, the second player joins the game hosted by the bare view model.
        startGame("Bob", join = host.gameChannel.id)
        val carol = otherPlayer("Carol", host.gameChannel.cid)
        // The join shows up both as a chat line and as a name of its own in the player list.
        eventually { screenShows("Carol: Carol joined the game") && screenShows("Carol") }
        carol.leaveGame()
        // The leave line is attributed to the host, and the exact match shows that the name is
        // gone from the player list.
        eventually { screenShows("Hannah: Carol left the game") && !screenShows("Carol") }
        // Names are sorted so the check does not depend on member order.
        assertEquals(listOf("Bob", "Hannah"), host.members.value.map { it.user.name }.sorted())
    }

    @Test
    fun leavingReturnsToTheMainMenu() {
        startGame("Alice")
        eventually { screenShows("Select a word") }
        // Presses back on the game activity, which is the last scenario launched.
        scenarios.last().onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        eventually { screenShows("Leave the game?") }
        // Confirms in the dialog by clicking the last node that reads exactly "Leave".
        compose.onAllNodesWithText("Leave").onLast().performClick()
        // Waits until an activity start has been recorded.
        eventually { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeletedGameShowsItsScreen() {
        val host = otherPlayer("Hannah")
        startGame("Bob", join = host.gameChannel.id)
        // Waits until the host sees both members before the channel is deleted.
        eventually { host.members.value.size == 2 }
        // The channel is deleted from the host's side, and the joined player's game screen must
        // react to that.
        runBlocking { host.chatClient.channel(host.gameChannel.cid).delete().await() }
        eventually { screenShows("The host has ended this game.") }
    }

    // ---- drawing: the host draws, Bob sees the preview

    private lateinit var bob: GameViewModel
    /**
     * The drawing area in root pixels, set by startDrawing.
     */
    private lateinit var board: Rect

    private fun startDrawing() {
        val (word, guesser) = hostWithGuesser()
        bob = guesser
        val label = compose.onNodeWithText(word).fetchSemanticsNode().boundsInRoot
        val palette = compose.onNode(hasScrollToIndexAction()).fetchSemanticsNode().boundsInRoot
        // Inset 80 px from the word label's sides and bottom, and ending 60 px above the palette.
        board = Rect(label.left + 80f, label.bottom + 80f, label.right - 80f, palette.top - 60f)
    }

    /** The game screen's root; the main menu's stays behind it. */
    private fun gameRoot() = compose.onAllNodes(isRoot()).onLast()

    /** One stroke across the board at [row] (0 top, 1 bottom); returns the preview Bob then sees. */
    private fun stroke(row: Float): Bitmap {
        // The preview shown before the stroke, kept so the wait can tell when a new one arrives.
        val before = bob.snapshotValue.value
        // For example, on a board running from 200 to 1 200 px, row 0.3 gives y = 200 + 0.3 × 1
        // 000 = 500.
        val y = board.top + row * board.height
        // A 400 ms swipe from the board's left edge to its right edge.
        gameRoot().performTouchInput { swipe(Offset(board.left, y), Offset(board.right, y), 400) }
        eventually { bob.snapshotValue.value != before }
        val image = bob.snapshotValue.value!!
        // The preview is a data URI; the Base64 text after the first comma is decoded.
        val bytes = Base64.decode(image.substring(image.indexOf(",") + 1), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * All pixels as ARGB ints, row by row.
     */
    private fun Bitmap.pixels() = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }

    /**
     * Counts the pixels whose alpha, the top byte, is above 200.
     */
    private fun Bitmap.painted() = pixels().count { it ushr 24 > 200 }

    /**
     * Like painted, but the pixel's RGB bytes must also equal those of color.
     */
    private fun Bitmap.paintedIn(color: Int) = pixels().count { it ushr 24 > 200 && it and 0xffffff == color and 0xffffff }

    /** The toolbar's icons, left to right: brush, width, style, eraser, chat. */
    private fun toolbar(index: Int) {
        val palette = compose.onNode(hasScrollToIndexAction()).fetchSemanticsNode().boundsInRoot
        // The toolbar icons are the clickable nodes below the palette, sorted left to right.
        val icons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top > palette.bottom }.sortedBy { it.boundsInRoot.left }
        gameRoot().performTouchInput { click(icons[index].boundsInRoot.center) }
        // Half a second of clock time for the chosen menu to open.
        compose.mainClock.advanceTimeBy(500)
    }

    /** An entry of an open menu or dialog, which is gone after it. */
    private fun choose(entry: String) {
        compose.onNodeWithText(entry).performClick()
        // An open menu or dialog has its own root, so two remaining roots, the menu's and the
        // game's, mean it has closed.
        eventually { compose.onAllNodes(isRoot()).fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun strokesReachTheOtherPlayersPreview() {
        startDrawing()
        // More than 100 opaque pixels show that the stroke arrived.
        assertTrue(stroke(0.3f).painted() > 100)
    }

    @Test
    fun aPaletteColourColoursTheNextStroke() {
        startDrawing()
        // Clicks the first swatch of the scrollable palette.
        compose.onNode(hasScrollToIndexAction()).onChildren()[0].performClick()
        val red = ColorSwatchRow.defaultSwatchColors()[0].toArgb()
        assertTrue(stroke(0.3f).paintedIn(red) > 100)
    }

    @Test
    fun thePaletteStartsOnItsFirstOrLastColourWhenAskedTo() {
        val colors = ColorSwatchRow.defaultSwatchColors()
        val first = DrawController()
        val last = DrawController()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ColorSwatchRow.drawSwatchRow(controller = first, selectedIndex = 0)
            ColorSwatchRow.drawSwatchRow(controller = last, selectedIndex = colors.lastIndex, dismissContent = {})
        }
        // With selectedIndex set to the last index, shaderIndex ends at colors.size, one more; for
        // ten colours, index 9 gives 10.
        eventually { first.shaderIndex.value == 0 && last.shaderIndex.value == colors.size }
        assertEquals(colors.first(), first.colorState.value)
        assertEquals(colors.last(), last.colorState.value)
    }

    /** After the toolbar menu [menu]'s [entry], a stroke paints less than [share] of the one before. */
    private fun nextStrokePaintsLess(menu: Int, entry: String, share: Float) {
        startDrawing()
        // The preview builds up stroke by stroke, so the second stroke's pixels are the later
        // count minus this one.
        val before = stroke(0.2f).painted()
        toolbar(menu)
        choose(entry)
        val after = stroke(0.6f).painted() - before
        // For example, with before at 3 000 and share at 2/3, the second stroke must paint between
        // 1 and 1 999 pixels.
        assertTrue("$after < $share * $before", after in 1 until (before * share).toInt())
    }

    /**
     * Menu 1 is the width menu, and "10.0" is one of its entries.
     */
    @Test
    fun aNarrowerWidthPaintsLess() = nextStrokePaintsLess(1, "10.0", 2 / 3f)

    /**
     * Menu 2 is the style menu.
     */
    @Test
    fun aDashedStylePaintsLess() = nextStrokePaintsLess(2, "Dashed", 3 / 4f)

    @Test
    fun theEraserRemovesWhatItCrosses() {
        startDrawing()
        val drawn = stroke(0.4f).painted()
        // The eraser icon takes effect without opening a menu.
        toolbar(3)
        // The erasing stroke runs along the same row; with 4 000 drawn pixels, fewer than 1 000
        // may remain.
        assertTrue(stroke(0.4f).painted() < drawn / 4)
    }

    @Test
    fun theRainbowBrushPaintsManyColoursAndAPickedColourEndsIt() {
        startDrawing()
        // The brush icon switches to the rainbow brush.
        toolbar(0)
        // Masking with 0xf0f0f0 keeps the top four bits of each channel, which groups close shades
        // together before counting.
        val rainbow = stroke(0.3f).pixels().filter { it ushr 24 > 200 }.map { it and 0xf0f0f0 }.toSet()
        assertTrue("${rainbow.size} colours", rainbow.size > 5)
        // Scrolls the palette to its end so that the last item is in view.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(25)
        // the palette icon, the row's last and widest item, opens the picker
        val icon = compose.onNode(hasScrollToIndexAction()).onChildren().fetchSemanticsNodes().maxBy { it.boundsInRoot.right }
        gameRoot().performTouchInput { click(icon.boundsInRoot.center) }
        // Waits for the picker dialog.
        eventually { screenShows("Select") }
        // Accepting the picker's colour ends the rainbow brush.
        choose("Select")
        val before = stroke(0.3f).pixels()
        val after = stroke(0.7f).pixels()
        // Only pixels that the second stroke changed and left opaque count, so the earlier rainbow
        // stroke is left out.
        val second = after.indices.filter { before[it] != after[it] && after[it] ushr 24 > 200 }.map { after[it] and 0xf0f0f0 }.toSet()
        // A single picked colour yields at most three shade groups.
        assertTrue("${second.size} colours", second.size in 1..3)
    }
}
