/*
 * Reads app settings from shared preferences through the global prefs. getConfigValue parses a
 * stored JSON config into appConfig once. shouldSkipAd reads the ad delay from that config and
 * records the last ad type and time. resolveUrl keeps URLs on one host. getAdServersAsync reads a
 * bundled text list on the IO dispatcher.
 */
package app.config

import com.google.gson.Gson
import com.wellelin.scribbleio.R
import com.wellelin.scribbleio.ui.screens.main.CustomWebView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.PrefsWrapper

lateinit var prefs: PrefsWrapper

var appConfig: Map<*,*>? = null

/**
 * Returns true when the same ad type was requested fewer whole minutes ago than the delay, so with
 * the default delay of 3, a BANNER 2.9 minutes after a BANNER gives minsDiff 2 and is skipped.
 * Otherwise it returns the ads-disabled flag. OTHER only reads the flag, and any exception gives
 * false.
 */
fun shouldSkipAd(
    adType: AdType
): Boolean {
    try {
        val currentTime = System.currentTimeMillis()
        var minsDiff = (currentTime - prefs.sharedPreferences.getLong("key_last_ad_request_time", 0L)) / 60000
        val lastAdType = when (prefs.sharedPreferences.getString("key_last_ad_type", null)) {
            "BANNER" -> AdType.BANNER
            "INTERSTITIAL" -> AdType.INTERSTITIAL
            "REWARDED_INTERSTITIAL" -> AdType.REWARDED_INTERSTITIAL
            else -> AdType.OTHER
        }
        when (adType) {
            AdType.OTHER -> return prefs.sharedPreferences.getBoolean("key_ads_disabled", false)
            else -> {}
        }
        // A missing key comes back as the string "null", and toIntOrNull turns that into the
        // default of 3.
        val delayInMin = getConfigValue("delay_ad_time_in_min").toIntOrNull() ?: 3
        if ((adType == lastAdType) && minsDiff < delayInMin) {
            return true
        }
        // The time and type are recorded only while ads are enabled.
        if (!prefs.sharedPreferences.getBoolean("key_ads_disabled", false)) {
            prefs.sharedPreferences.edit().putLong("key_last_ad_request_time", currentTime).apply()
            prefs.sharedPreferences.edit().putString("key_last_ad_type", adType.name).apply()
        }
        return prefs.sharedPreferences.getBoolean("key_ads_disabled", false)
    } catch (e: Exception) {
        return false
    }
}

var adTimer = Timer()

/**
 * A URL outside hostUrl becomes defaultUrl, and an http URL on the host is rewritten to https.
 */
fun resolveUrl(url: String, hostUrl: String, defaultUrl: String): String {
    return when {
        !url.startsWith(hostUrl) -> {
            defaultUrl
        }

        url.startsWith("http:") -> {
            url.replace("http:", "https:", true)
        }

        else -> url
    }
}

suspend fun getAdServersAsync(activity: CustomWebView): String {
    return withContext(Dispatchers.IO) {
        val result = StringBuilder()
        var line: String? = null
        val reader = BufferedReader(InputStreamReader(activity.resources.openRawResource(R.raw.adblockserverlist)))
        try {
            while (reader.readLine().also { line = it } != null) {
                result.append(line).appendLine()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            reader.close()
        }
        result.toString()
    }
}

/**
 * A null or unparseable config leaves appConfig null, so parsing is retried on the next call. Each
 * key maps to an object whose "value" field is returned as a string. Any missing or mismatched
 * entry gives the literal "null".
 */
fun getConfigValue(key: String): String {
    try {
        if (appConfig == null) {
            val configStr = prefs.sharedPreferences.getString("key_app_config",null)
            val type = MapTypeToken().type
            appConfig = try {
                Gson().fromJson<Map<*, *>>(configStr, type)
            } catch (e: Exception) {
                null
            }
        }
        val configValue = appConfig?.let {
            kotlin.runCatching {
                (it[key] as? Map<*, *>)?.get("value")?.toString()
            }
        }
        return configValue?.getOrNull() ?: "null"
    } catch (e: Exception) {
        return "null"
    }
}

/**
 * The remote config as an object, for callers that name it so.
 */
object AppConfig {
    val prefs: PrefsWrapper get() = app.config.prefs

    fun getConfigValue(key: String): String = app.config.getConfigValue(key)

    fun getString(key: String): String = getConfigValue(key)
}
