package com.wellelin.scribbleio

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.wellelin.scribbleio.ui.screens.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun splashGivesWayToTheMainMenu() {
        // The manifest's application class is in use.
        assertEquals(ScribbleApplication::class.java, ApplicationProvider.getApplicationContext<Application>().javaClass)
        // the logo scales in for 800 ms, then the splash waits delay_time_in_millis (1000 ms)
        compose.mainClock.advanceTimeBy(3_000)
        compose.onNodeWithText("Create game").assertIsDisplayed()
        compose.onNodeWithText("Join game").assertIsDisplayed()
        // The splash is gone from the back stack: Back leaves the app instead of showing it again.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // True only if Back finished the activity.
        assertEquals(true, compose.activity.isFinishing)
    }
}
