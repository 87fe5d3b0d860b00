// Stand-in for Firebase Remote Config, which is not served here. The defaults come from the file
// the app ships (res/xml, <defaultsMap> of <entry> key/value). The server is a file of the same
// format named by the system property "remoteconfig.server": a fetch activates its values over the
// defaults (no file, no server values). Tasks are Play services' real ones, already complete.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.File

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long,
) {
    class Builder {
        private var minimumFetchInterval = 12 * 60 * 60L
        private var fetchTimeout = 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchInterval = seconds }

        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply { fetchTimeout = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval, fetchTimeout)
    }
}

/** One value and where it came from (the source numbers of the real API: 1 default, 2 remote). */
class FirebaseRemoteConfigValue(private val value: String, private val source: Int)

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {
    private val defaults = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        // This adds to earlier defaults, keeping their keys, while Firebase replaces them with the
        // file's.
        readDefaultsMap(app.applicationContext.resources.getXml(resourceId), defaults)
        return Tasks.forResult(null)
    }

    /** Activates the server file's values over the defaults; true when something changed. */
    fun fetchAndActivate(): Task<Boolean> {
        // The settings' minimum fetch interval and timeout are ignored here, while Firebase
        // throttles fetches by that interval.
        val fetched = LinkedHashMap(defaults)
        System.getProperty("remoteconfig.server")?.let { File(it) }?.takeIf { it.isFile }?.reader()?.use {
            readDefaultsMap(Xml.newPullParser().apply { setInput(it) }, fetched)
        }
        val changed = active != fetched
        active.clear()
        active.putAll(fetched)
        return Tasks.forResult(changed)
    }

    private fun readDefaultsMap(parser: XmlPullParser, into: MutableMap<String, String>) {
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { into[it] = parser.text.trim() }
                }
            }
        }
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = (defaults.keys + active.keys).associateWith {
            FirebaseRemoteConfigValue(getString(it), if (it in active) 2 else 1)
        }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        fun getInstance(): FirebaseRemoteConfig = instance?.takeIf { it.app === FirebaseApp.getInstance() }
            ?: FirebaseRemoteConfig(FirebaseApp.getInstance()).also { instance = it }
    }
}
