/*
 * Robolectric tests of creating and joining games from the main screen. The activity under test
 * plays the user who creates or joins. hostGame builds a separate MainViewModel, with its own
 * preferences file and chat client, to host a game, and membersOf asks the chat backend for that
 * game's member names to confirm a join. The tests fill the forms through Compose semantics, then
 * check toasts, the clipboard and the next activity that Robolectric recorded as started. The last
 * test renders JoinGroupForm on its own to check that an initial code can be edited.
 */
package com.wellelin.scribbleio

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.test.core.app.ApplicationProvider
import app.game.message.ChannelResult
import com.wellelin.scribbleio.ui.screens.game.GameActivity
import com.wellelin.scribbleio.ui.screens.main.CustomWebView
import com.wellelin.scribbleio.ui.screens.main.MainActivity
import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import preferences.PrefsWrapper
import ub.ConnectionState
import ui.screens.group.JoinGroupForm

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CreateJoinGameTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Advances the Compose clock 3 000 ms so that the main menu is on screen.
     */
    private fun toMainMenu() = compose.mainClock.advanceTimeBy(3_000)

    /** Another player on another device: own preferences (so own user id) and own chat client. */
    private fun otherPlayer(name: String) = MainViewModel(
        PrefsWrapper(app.getSharedPreferences(name, Context.MODE_PRIVATE)),
        ChatClient.Builder("scribble", app).build(),
    )

    private fun hostGame(): Pair<MainViewModel, Channel> {
        val host = otherPlayer("host")
        // Creating as host puts a Success holding the new channel into groupState once the call
        // completes.
        host.createGame("Hannah")
        compose.waitForIdle()
        // The cast throws if creation failed or has not finished, which fails the test during
        // setup.
        return host to (host.groupState.value as ChannelResult.Success).channel
    }

    private fun membersOf(player: MainViewModel, channel: Channel) = runBlocking {
        // Adding an empty member list changes nothing but returns the channel with its current
        // members, read here as user names in the order returned.
        player.chatClient.channel(channel.cid).addMembers(emptyList()).execute().data().members.map { it.user.name }
    }

    private fun openJoinForm() {
        toMainMenu()
        compose.onNodeWithText("Join game").performClick()
        // 1 000 ms of clock time lets the form replace the menu before anything is typed into it.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Your name").performTextInput("Bob")
    }

    @Test
    fun aNameCreatesAGameWhoseCodeShowsAndIsCopied() {
        toMainMenu()
        // This first click opens the form from the menu; the second click below submits it.
        compose.onNodeWithText("Create game").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Your name").performTextInput("alice")
        compose.onNodeWithText("Create game").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Welcome!").assertIsDisplayed()
        val title = mutableListOf<TextLayoutResult>()
        // Reads the title's text layout from the unmerged tree to get the font size actually used.
        compose.onNodeWithText("Welcome!", useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(title) }
        assertEquals(48.sp, title.single().layoutInput.style.fontSize)
        val code = codeOnScreen()
        // Clicking the code copies it to the system clipboard.
        compose.onNodeWithText(code).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithText("Continue to the game").performClick()
        // Robolectric does not start the activity; it records the intent, which is checked here.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GameActivity::class.java.name, started.component!!.className)
        // The extra is the channel's type and id joined by a colon, so it reads "messaging:"
        // followed by the code.
        assertEquals("messaging:$code", started.getStringExtra("EXTRA_CID"))
    }

    /** The one text on screen that is a game code: six of A-Z and 0-9. */
    private fun codeOnScreen(): String = compose.onAllNodes(SemanticsMatcher("a game code") { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { Regex("[A-Z0-9]{6}").matches(it.text) } == true
    }).fetchSemanticsNodes().single().config[SemanticsProperties.Text].first().text

    @Test
    fun aSecondPlayerJoinsByCode() {
        val (host, channel) = hostGame()
        openJoinForm()
        // The code is typed in lower case, yet the join succeeds and the toast shows the id as
        // stored.
        compose.onNodeWithText("Game code").performTextInput(channel.id.lowercase())
        // The last node with this text is the one clicked to submit the form.
        compose.onAllNodesWithText("Join game").onLast().performClick()
        compose.waitForIdle()
        // The host is listed first and the joining player second.
        assertEquals(listOf("Hannah", "Bob"), membersOf(host, channel))
        assertEquals("Game code copied: ${channel.id}", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText(channel.id).assertIsDisplayed()
    }

    @Test
    fun aSecondPlayerJoinsByRoomUrl() {
        val (host, channel) = hostGame()
        openJoinForm()
        // Only the id query parameter ties this URL to the channel.
        compose.onNodeWithText("Doodlr.io room URL").performTextInput("https://game.example/?id=${channel.id}")
        compose.onAllNodesWithText("Join game").onLast().performClick()
        compose.waitForIdle()
        assertEquals(listOf("Hannah", "Bob"), membersOf(host, channel))
    }

    @Test
    fun aGameLinkOnTheMainMenuJoinsWithAGeneratedName() {
        val (host, channel) = hostGame()
        toMainMenu()
        compose.onNodeWithText("Doodlr.io room URL").performTextInput("https://game.example/?id=${channel.id}")
        compose.onNodeWithText("Go").performClick()
        compose.waitForIdle()
        val members = membersOf(host, channel)
        assertEquals(2, members.size)
        // With no name typed, the joining member still gets a non-blank generated name.
        assertTrue(members[1].isNotBlank())
        assertEquals(GameActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMainMenuJoinsByNameAndCode() {
        val (host, channel) = hostGame()
        toMainMenu()
        compose.onNodeWithText("Your name").performTextInput("Bob")
        compose.onNodeWithText("Game code").performTextInput(channel.id)
        compose.onNodeWithText("Go").performClick()
        compose.waitForIdle()
        assertEquals(listOf("Hannah", "Bob"), membersOf(host, channel))
        // Joining from the menu also moves straight on to the game screen.
        assertEquals(GameActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyNameCreatesNothing() {
        toMainMenu()
        compose.onNodeWithText("Create game").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Create game").performClick()
        // Submitting with an empty name only raises this toast; the form stays in place.
        assertEquals("Please fill in all the blanks", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Your name").assertIsDisplayed()
    }

    @Test
    fun anUnknownCodeLeavesTheFormInPlace() {
        openJoinForm()
        // No game has this code.
        compose.onNodeWithText("Game code").performTextInput("ZZZZZZ")
        compose.onAllNodesWithText("Join game").onLast().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Game code").assertIsDisplayed()
        // The failed join shows no toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAddressThatIsNoGameLinkOpensTheWebView() {
        toMainMenu()
        // A URL without an id parameter is not treated as a game link.
        compose.onNodeWithText("Doodlr.io room URL").performTextInput("https://game.example/play")
        compose.onNodeWithText("Go").performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CustomWebView::class.java.name, started.component!!.className)
        // The address is passed on unchanged in EXTRA_URL.
        assertEquals("https://game.example/play", started.getStringExtra(CustomWebView.EXTRA_URL))
    }

    @Test
    fun aFormOpenedWithACodeKeepsTheCodeTheUserTypes() {
        val bob = otherPlayer("Bob")
        // Replaces the activity's content with the form alone, opened with "ABC123" as its initial
        // code.
        compose.runOnUiThread { compose.activity.setContent { JoinGroupForm(bob, ConnectionState.Idle, "ABC123") } }
        // The replaced text must stay rather than be reset to the initial code.
        compose.onNodeWithText("ABC123").performTextReplacement("XYZ789")
        compose.onNodeWithText("XYZ789").assertIsDisplayed()
    }
}
