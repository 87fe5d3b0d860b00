/*
 * Forwards lifecycle events to the activity's WebView: resume and pause call onResume and onPause,
 * and destroy destroys it; other events and a null webView do nothing.
 */
package com.wellelin.scribbleio.ui.screens.main

import androidx.lifecycle.Lifecycle

internal class WebViewLifecycleObserver(private val activity: CustomWebView) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                activity.webView?.onResume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                activity.webView?.onPause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                activity.webView?.destroy()
            }

            else -> {}
        }
    }
}
