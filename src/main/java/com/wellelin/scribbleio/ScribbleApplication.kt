/*
 * Starts the app process by pointing the global prefs wrapper at private shared preferences,
 * initializing Firebase, and then fetching remote config in the background. When fetch and
 * activate complete, all config values are written to the prefs as JSON and the cached appConfig
 * is cleared, so the next reader parses the new values.
 */
package com.wellelin.scribbleio

import android.app.Application
import android.content.Context
import app.config.RemoteConfigSettingsBlock
import app.config.appConfig
import app.config.prefs
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import dagger.hilt.android.HiltAndroidApp
import kotlin.jvm.internal.Ref
import preferences.PrefsWrapper

@HiltAndroidApp(Application::class)
class ScribbleApplication : Hilt_ScribbleApplication() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first, because later steps and injected code read prefs.
        prefs = PrefsWrapper(getSharedPreferences("scribble_prefs", Context.MODE_PRIVATE))
        FirebaseApp.initializeApp(this)
        fetchRemoteConfig()
    }

    /** Fetches the remote config and keeps its values, as Gson writes them, in the prefs. */
    private fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Ref.LongRef boxes the two numbers that RemoteConfigSettingsBlock receives; also runs
        // that block on the settings builder.
        val minFetchInterval = Ref.LongRef().apply { element = 3600 }
        val fetchTimeout = Ref.LongRef().apply { element = 60 }
        val settings = FirebaseRemoteConfigSettings.Builder().also(RemoteConfigSettingsBlock(minFetchInterval, fetchTimeout))
        remoteConfig.setConfigSettingsAsync(settings.build())
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // A complete listener runs after failure as well as success. In that case remoteConfig.all
        // still returns the activated or default values, and those are what get written.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            prefs.sharedPreferences.edit().putString("key_app_config", Gson().toJson(remoteConfig.all)).apply()
            // The next read parses the new values.
            appConfig = null
        }
    }
}
