package com.wellelin.scribbleio.ui.screens.main

import androidx.lifecycle.Lifecycle

internal class WebViewLifecycleObserver(private val webView: CustomWebView) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                webView.webView?.onResume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                webView.webView?.onPause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                webView.webView?.destroy()
            }

            else -> {}
        }
    }
}
