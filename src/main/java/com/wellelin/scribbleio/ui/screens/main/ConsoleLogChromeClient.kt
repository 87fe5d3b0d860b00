/*
 * Watches a WebView's console output for marker messages and answers them with injected
 * JavaScript. A copy-failure message makes it read the invite field's value into CopyTextCallback.
 * A load message makes it write keyboard, language and layout settings into the page's
 * localStorage. The settings are fixed when the client is built, from the device language and
 * remote config, so config changes apply only to a new client.
 */
package com.wellelin.scribbleio.ui.screens.main

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ads.CopyTextCallback
import app.ads.LocalStorageCallback
import com.google.gson.Gson
import app.config.AppConfig
import app.config.MapTypeToken
import utils.AppUtils

internal class ConsoleLogChromeClient(private val activity: CustomWebView, private val webView: WebView): WebChromeClient() {

    private val language = AppUtils.getLanguage(activity)

    /**
     * The match ignores case, so "DE" or "de" yields "de" and every other language yields "en";
     * the value feeds both displaylang and keyboardlayout.
     */
    private val displayLang: String = language.let {
        when (it.equals("de", true)) {
            true -> "de"
            else -> "en"
        }
    }

    /**
     * A config value equal to the text null falls back to "0"; the same rule gives the three
     * message and command settings below their defaults.
     */
    private val keyboard: String =
        AppConfig.getConfigValue("mobile_keyboard_enabled").takeIf { it != "null" }
            ?: "0"

    /**
     * Looks up the device language in a JSON map from config; unparseable JSON or a missing key
     * gives "0", so with {"fr":"7"} a French device gets "7" and any other gets "0".
     */
    private val langCode: Any =
        AppConfig.getConfigValue("supported_language_code_map").let {
            try {
                Gson().fromJson<Map<String, Any>?>(
                    it, MapTypeToken().type
                )
            } catch (e: Exception) {
                null
            }?.get(language) ?: "0"
        }

    private val copyMessage: String =
        AppConfig.getConfigValue("web_view_console_copy").takeIf { it != "null" }
            ?: "Async: Could not copy text:"
    private val copyCommand: String =
        AppConfig.getConfigValue("web_view_console_copy_command").takeIf { it != "null" }
            ?: "document.querySelector('#input-invite').value"

    private val initMessage: String =
        AppConfig.getConfigValue("web_view_console_init").takeIf { it != "null" }
            ?: "loaded"

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        when {
            // Pages whose URL contains skribbl.io match fixed markers and a fixed command; all
            // other pages must be on activity.host and use the configured ones.
            webView.url?.contains("skribbl.io") == true -> {
                val message = consoleMessage?.message()
                if (message?.contains("Async: Could not copy text:") == true) {
                    webView.evaluateJavascript("document.querySelector('#input-invite').value", CopyTextCallback(activity))
                } else if (message?.contains("loaded") == true) {
                    // The script checks the page's localStorageAvailable flag before writing, and
                    // each value is inserted as a single-quoted string literal.
                    webView.evaluateJavascript(
                        """
                                        if (localStorageAvailable) {
                                            localStorage.setItem('keyboard', '${keyboard}');
                                            localStorage.setItem('displaylang', '${displayLang}');
                                            localStorage.setItem('keyboardlayout', '${displayLang}');
                                            localStorage.setItem('lang', '${langCode}');
                                        }
                                    """,
                        LocalStorageCallback()
                    )
                }
            }

            else -> {
                // Pages on any other host are ignored.
                if (webView.url?.contains(activity.host) == true) {
                    val message = consoleMessage?.message()
                    if (message?.contains(copyMessage) == true) {
                        webView.evaluateJavascript(copyCommand, CopyTextCallback(activity))
                    } else if (message?.contains(initMessage) == true) {
                        webView.evaluateJavascript(
                            """
                                        if (localStorageAvailable) {
                                            localStorage.setItem('keyboard', '${keyboard}');
                                            localStorage.setItem('displaylang', '${displayLang}');
                                            localStorage.setItem('keyboardlayout', '${displayLang}');
                                            localStorage.setItem('lang', '${langCode}');
                                        }
                                    """,
                            LocalStorageCallback()
                        )
                    }
                }
            }
        }
        // Returning the base result keeps the default console handling instead of marking the
        // message as consumed.
        return super.onConsoleMessage(consoleMessage)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
