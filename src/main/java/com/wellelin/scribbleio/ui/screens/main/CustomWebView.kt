/*
 * Shows a remote page in a full-screen WebView. On creation it reads the host address from config
 * and starts loading the blocked-host list in the background. It then configures the WebView with
 * JavaScript, DOM storage and its clients, wires lifecycle and back handling, and loads the
 * address resolved from the intent. Page state and blocked hosts reach the web client as Compose
 * states, so later changes are visible to it.
 */
package com.wellelin.scribbleio.ui.screens.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import app.config.getAdServersAsync
import app.config.resolveUrl
import kotlinx.coroutines.launch

/**
 * Plays the web drawing game: loads the resolved address, blocks the listed ad hosts and goes
 * back in the page's history before it leaves.
 */
class CustomWebView : ComponentActivity() {

    var webView: WebView? = null
    var host: String = ""
    private val canGoBack = mutableStateOf(false)
    private val blockedHosts = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A config value of the text null counts as unset, and the built-in address is used
        // instead.
        val hostUrl = AppConfig.getString("main_view_url").takeIf { it != "null" } ?: "https://game.example/"
        // An address without a host leaves host empty.
        host = Uri.parse(hostUrl).host ?: ""
        // Until this coroutine finishes, blockedHosts holds an empty string. The client gets the
        // state itself, so it sees the list once it arrives.
        lifecycleScope.launch { blockedHosts.value = getAdServersAsync(this@CustomWebView) }
        val view = WebView(this)
        webView = view
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = PageLoadWebViewClient(canGoBack, blockedHosts)
        view.webChromeClient = ConsoleLogChromeClient(this, view)
        val observer = WebViewLifecycleObserver(this)
        lifecycle.addObserver(LifecycleEventObserver { _, event -> observer(event) })
        onBackPressedDispatcher.addCallback(this) {
            // Back first walks the page history and closes the activity only when no earlier page
            // exists.
            if (view.canGoBack()) view.goBack() else finish()
        }
        setContentView(view)
        // A missing extra is passed as an empty string, and the host address is given for both
        // remaining arguments.
        view.loadUrl(resolveUrl(intent.getStringExtra(EXTRA_URL) ?: "", hostUrl, hostUrl))
    }

    object WebViewLauncher {
        fun createIntent(context: Context, url: String): Intent =
            Intent(context, CustomWebView::class.java).putExtra(EXTRA_URL, url)
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
    }
}
