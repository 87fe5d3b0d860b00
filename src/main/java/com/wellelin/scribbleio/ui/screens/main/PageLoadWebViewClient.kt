/*
 * Records on each page start whether the WebView can go back, and answers requests to blocked
 * hosts with an empty text response instead of loading them.
 */
package com.wellelin.scribbleio.ui.screens.main

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import java.io.ByteArrayInputStream

internal class PageLoadWebViewClient(
    private val canGoBack: MutableState<Boolean>,
    private val blockedHosts: MutableState<String>,
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        canGoBack.value = view.canGoBack()
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // blockedHosts is one string of entries, each five colons, a host and a newline; so the
        // entry for ads.example.com blocks that exact host but not cdn.ads.example.com.
        return if (blockedHosts.value.contains(":::::${request.url.host}\n")) {
            val response = "".toByteArray()
            WebResourceResponse(
                /* mimeType = */ "text/plain",
                /* encoding = */ "utf-8",
                /* data = */ ByteArrayInputStream(response),
            )
        } else super.shouldInterceptRequest(view, request)
    }
}
