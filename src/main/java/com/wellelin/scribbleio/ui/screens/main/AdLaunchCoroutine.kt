/*
 * Staggers startup work on a coroutine: after a configured delay it checks for an app update,
 * after another it initialises the interstitial helper with a configured unit id, and after a
 * third it shows a rewarded interstitial.
 */
package com.wellelin.scribbleio.ui.screens.main

import app.ads.InterstitialAdHelper
import app.ads.showRewardedInterstitialAd
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.home.UpdateViewModel

internal class StartAdsCoroutine(
    private val coroutineScope: CoroutineScope,
    private val updateViewModel: UpdateViewModel,
    private val activity: MainActivity
) {
    /**
     * Returns as soon as the child coroutine is launched, because the delays run inside
     * coroutineScope and not in the caller.
     */
    suspend fun run() {
        coroutineScope.launch { AdLaunchCoroutine(updateViewModel, activity).run() }
    }
}

internal class AdLaunchCoroutine(
    private val updateViewModel: UpdateViewModel,
    private val activity: MainActivity
) {
    suspend fun run() {
        // A non-numeric config value falls back to 1000 ms; with "2500" the rewarded ad shows 7.5
        // s after start.
        val delayTimeInMillis = AppConfig.getConfigValue("delay_time_in_millis").toLongOrNull() ?: 1000L
        delay(delayTimeInMillis)
        updateViewModel.checkForUpdate()

        delay(delayTimeInMillis)
        InterstitialAdHelper.init(
            activity,
            AppConfig.getConfigValue("admob_main_activity_interstitial_id")
        )

        delay(delayTimeInMillis)
        showRewardedInterstitialAd(
            activity,
            AppConfig.getConfigValue("admob_main_activity_rewarded_interstitial_id")
        )
    }
}
