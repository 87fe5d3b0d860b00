/*
 * Checks the optional-update path at startup. Before the class runs, a temporary values file that
 * announces latest_version_of_app 36 is written, and its path is put in the remoteconfig.server
 * system property. The activity rule then launches MainActivity. The test advances both clocks so
 * startup work finishes, reads the values through AppConfig, expects the update dialog and its
 * stored timestamp, and dismisses the dialog with Later. The property is cleared after the class.
 */
package com.wellelin.scribbleio

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.config.AppConfig
import com.wellelin.scribbleio.ui.screens.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The app starts against a Remote Config server (a values file) that announces version 36. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RemoteConfigServerTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun anOptionalUpdateShowsOnceAndLaterClosesIt() {
        // 3000 ms of Compose time is enough for the 800 ms scale-in and the 1000 ms splash wait.
        // The extra second of main-looper time runs Handler work that the Compose clock does not
        // drive.
        compose.mainClock.advanceTimeBy(3_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        compose.waitForIdle()
        assertEquals("36", AppConfig.getString("latest_version_of_app"))
        // 35 is not in the values file, so it reaches AppConfig some other way than this server.
        assertEquals("35", AppConfig.getString("min_version_of_app"))
        compose.onNodeWithText("A new version is available.").assertIsDisplayed()
        // The key holds a timestamp written when the dialog shows; the default of 0 means it was
        // never written.
        assertTrue(AppConfig.prefs.getLong("key_last_update_dialog_shown", 0L) > 0L)
        compose.onNodeWithText("Later").performClick()
        // An empty node list means the dialog is gone after Later, rather than hidden.
        assertEquals(0, compose.onAllNodesWithText("A new version is available.").fetchSemanticsNodes().size)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            val values = File.createTempFile("remote-config", ".xml").apply { deleteOnExit() }
            values.writeText("<defaultsMap><entry><key>latest_version_of_app</key><value>36</value></entry></defaultsMap>")
            // This is set in @BeforeClass so that it exists before the rule launches MainActivity.
            // @AfterClass clears it so later classes in the same JVM do not read this file.
            System.setProperty("remoteconfig.server", values.path)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("remoteconfig.server")
        }
    }
}
