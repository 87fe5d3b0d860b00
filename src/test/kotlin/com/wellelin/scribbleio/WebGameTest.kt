/*
 * Exercises the CustomWebView activity under Robolectric. Each test launches it through
 * WebViewLauncher.createIntent with a URL, idles the main looper so the page load is issued, then
 * inspects the activity's webView through Robolectric's shadow. The shadow records the last loaded
 * URL and the last evaluated script, and it holds the installed WebViewClient and WebChromeClient.
 * The tests therefore call those clients directly with hand-built requests and console messages,
 * covering URL resolution, ad-host blocking, console-triggered scripts and Back handling.
 */
package com.wellelin.scribbleio

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.ConsoleMessage
import android.webkit.WebResourceRequest
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.wellelin.scribbleio.ui.screens.main.CustomWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebGameTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The check runs inside the scenario, and use closes the scenario afterwards, so each call to
     * open starts a fresh activity.
     */
    private fun open(url: String, check: (CustomWebView) -> Unit) {
        ActivityScenario.launch<CustomWebView>(CustomWebView.WebViewLauncher.createIntent(app, url)).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity(check)
        }
    }

    /**
     * Only getUrl matters to the interception checks; the other members return fixed values.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun anAddressOpensOnItsResolvedUrl() {
        open("https://game.example/play") { assertEquals("https://game.example/play", shadowOf(it.webView).lastLoadedUrl) }
        // A URL on another host is not loaded as given: the activity loads the root of the game
        // host instead.
        open("https://elsewhere.example/") { assertEquals("https://game.example/", shadowOf(it.webView).lastLoadedUrl) }
    }

    @Test
    fun listedAdHostsGetAnEmptyAnswer() = open("https://game.example/play") { activity ->
        val client = shadowOf(activity.webView).webViewClient
        val blocked = client.shouldInterceptRequest(activity.webView!!, request("https://ads.example.com/banner.js"))
        assertNotNull(blocked)
        // An answer with 0 bytes available is an empty body for the ad script. A null return for
        // the game's own script lets the WebView load it normally.
        assertEquals(0, blocked!!.data.available())
        assertNull(client.shouldInterceptRequest(activity.webView!!, request("https://game.example/app.js")))
    }

    @Test
    fun consoleMessagesRunTheirScripts() = open("https://game.example/play") { activity ->
        val webView = activity.webView!!
        val chrome = shadowOf(webView).webChromeClient
        // This console text makes the activity read the invite input's value through
        // evaluateJavascript.
        chrome.onConsoleMessage(ConsoleMessage("Async: Could not copy text: denied", "", 1, ConsoleMessage.MessageLevel.LOG))
        assertEquals("document.querySelector('#input-invite').value", shadowOf(webView).lastEvaluatedJavascript)
        chrome.onConsoleMessage(ConsoleMessage("game loaded", "", 1, ConsoleMessage.MessageLevel.LOG))
        // Any other message, such as this one, leads to a script that sets displaylang to en in
        // localStorage.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("localStorage.setItem('displaylang', 'en')"))
    }

    @Test
    fun backGoesBackInThePageBeforeLeaving() = open("https://game.example/play") { activity ->
        val page = shadowOf(activity.webView)
        // The first Back, with history, must call goBack exactly once and keep the activity. The
        // second Back, with no history, finishes it.
        page.setCanGoBack(true)   // the page has a history
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, page.goBackInvocations)
        assertFalse(activity.isFinishing)
        page.setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
