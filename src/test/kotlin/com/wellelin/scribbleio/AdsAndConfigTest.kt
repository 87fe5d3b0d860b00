/*
 * Robolectric tests of remote config defaults and of the ad rules built on them, driven through
 * the main screen at a fixed 411×891 dp size. Each test first advances the Compose clock to the
 * main menu. It then either calls the ad helpers directly or replaces the global config map with
 * setConfig before acting. shouldSkipAd is checked for repeated ad types and for the rewarded
 * no-ads choice with its reset task. showBannerAd is rendered into the activity, and the view tree
 * is searched for the banner view.
 */
package com.wellelin.scribbleio

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ads.showBannerAd
import app.config.AdType
import app.config.AppConfig
import app.config.ResetAdsFlagTask
import app.config.appConfig
import app.config.prefs
import app.config.shouldSkipAd
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.wellelin.scribbleio.ui.screens.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AdsAndConfigTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Moves the Compose test clock 3 000 ms forward; every test calls it before touching the main
     * menu.
     */
    private fun toMainMenu() = compose.mainClock.advanceTimeBy(3_000)

    /** Runs the start-up coroutine's next step, which waits delay_time_in_millis first. */
    private fun nextStartStep() {
        // The 1 000 ms matches the default delay_time_in_millis asserted in the first test;
        // waitForIdle then lets Compose recompose with the step's result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        compose.waitForIdle()
    }

    private fun setConfig(vararg values: Pair<String, String>) {
        // Replaces the whole config, so any key not given here is absent afterwards and reads back
        // as the text "null"; each value is wrapped in a map under "value", the shape AppConfig
        // reads.
        appConfig = values.associate { (key, value) -> key to mapOf("value" to value) }
    }

    @Test
    fun remoteConfigDefaultsReachTheirReaders() {
        toMainMenu()
        assertEquals("1000", AppConfig.getString("delay_time_in_millis"))
        // The config is also saved to shared preferences as text, and that text holds the
        // main_view_url key.
        assertTrue(prefs.sharedPreferences.getString("key_app_config", null)!!.contains("\"main_view_url\""))
        // A missing key reads back as the four-letter string "null", not as a Kotlin null.
        assertEquals("null", AppConfig.getString("no_such_key"))
        // the join form's label takes the configured game name
        compose.onNodeWithText("Doodlr.io room URL").assertIsDisplayed()
    }

    @Test
    fun aSecondAdOfOneTypeInsideTheDelayIsSkipped() {
        toMainMenu()
        assertFalse(shouldSkipAd(AdType.INTERSTITIAL))
        // Right after an interstitial, a second one falls inside the delay and is skipped.
        assertTrue(shouldSkipAd(AdType.INTERSTITIAL))
        assertFalse(shouldSkipAd(AdType.BANNER))
        // A banner in between lets the next interstitial through, so the skip applies only when
        // the same type repeats.
        assertFalse(shouldSkipAd(AdType.INTERSTITIAL))
        setConfig("delay_ad_time_in_min" to "0")
        // With a delay of 0 minutes, a repeated interstitial is not skipped.
        assertFalse(shouldSkipAd(AdType.INTERSTITIAL))
    }

    @Test
    fun theRewardedAdTurnsAdsOffUntilTheTaskRuns() {
        toMainMenu()
        assertFalse(shouldSkipAd(AdType.OTHER))
        compose.onAllNodes(hasClickAction()).onLast().performClick()   // the no-ads prompt
        compose.onNodeWithText("Watch ad").performClick()
        // Watching the rewarded ad turns off ads of each type checked here, banners included.
        assertTrue(shouldSkipAd(AdType.OTHER))
        assertTrue(shouldSkipAd(AdType.BANNER))
        // Running the reset task directly turns ads back on.
        ResetAdsFlagTask().run()
        assertFalse(shouldSkipAd(AdType.OTHER))
        assertFalse(shouldSkipAd(AdType.BANNER))
    }

    @Test
    fun skippingTheRewardedAdKeepsAdsOn() {
        toMainMenu()
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        compose.onNodeWithText("Skip").performClick()
        assertFalse(shouldSkipAd(AdType.OTHER))
        // No node reads "Watch ad" any more, so the prompt has closed.
        assertEquals(0, compose.onAllNodesWithText("Watch ad").fetchSemanticsNodes().size)
    }

    @Test
    fun aMandatoryUpdateHasNoLaterAndUpdateLooksForTheStore() {
        toMainMenu()
        // After this call only this key remains in the config; the next start step reads it and
        // shows the mandatory update dialog.
        setConfig("min_version_of_app" to "36")
        nextStartStep()
        compose.onNodeWithText("This version is no longer supported. Please update to keep playing.").assertIsDisplayed()
        // A mandatory update offers no way to postpone it.
        assertEquals(0, compose.onAllNodesWithText("Later").fetchSemanticsNodes().size)
        compose.onNodeWithText("Update").performClick()
        // The test environment has no app store to open, so the app posts a toast, and the looper
        // must be drained for it to appear.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast())
    }

    private fun banner(): AdManagerAdView? {
        // Depth-first search of the view tree that returns the first AdManagerAdView it finds, or
        // null.
        fun find(view: View): AdManagerAdView? = when (view) {
            is AdManagerAdView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(compose.activity.window.decorView)
    }

    @Test
    fun theBannerShowsOnlyWithAUnitIdAndAdsOn() {
        toMainMenu()
        // A delay of 0 keeps the skip rule out of the way; the unit id is the value the banner
        // must carry.
        setConfig("delay_ad_time_in_min" to "0", "admob_game_activity_banner_id" to "ca-app-pub-0000000000000000/2")
        compose.runOnUiThread { compose.activity.setContent { showBannerAd(AppConfig.getString("admob_game_activity_banner_id")) } }
        compose.waitForIdle()
        // Draining the looper lets the banner's view be created and its load started.
        shadowOf(Looper.getMainLooper()).idle()
        val banner = banner()!!
        assertEquals("ca-app-pub-0000000000000000/2", banner.getAdUnitId())
        // A non-null loadedRequest shows that a load was requested.
        assertNotNull(banner.loadedRequest)
        // The text "null", which AppConfig returns for a missing key, leaves no banner in the
        // tree.
        compose.runOnUiThread { compose.activity.setContent { showBannerAd("null") } }
        compose.waitForIdle()
        assertNull(banner())
        // With the disabled flag set in preferences, even a real unit id shows no banner.
        prefs.sharedPreferences.edit().putBoolean("key_ads_disabled", true).apply()
        compose.runOnUiThread { compose.activity.setContent { showBannerAd("ca-app-pub-0000000000000000/2") } }
        compose.waitForIdle()
        assertNull(banner())
    }
}
