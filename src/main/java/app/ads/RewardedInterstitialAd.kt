package app.ads

import android.content.Context
import app.config.AdType
import app.config.ResetAdsFlagTask
import app.config.adTimer
import app.config.getConfigValue
import app.config.prefs
import app.config.shouldSkipAd
import app.utils.findActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import java.util.Timer

/**
 * Loads and shows a rewarded interstitial unless the throttle skips it. The reward turns ads off
 * for the configured minutes; [onAdDismiss] runs once the ad is done, and at once when there is
 * none.
 */
fun showRewardedInterstitialAd(context: Context, adUnitId: String, onAdDismiss: () -> Unit = {}) {
    val activity = context.findActivity()
    if (activity == null || shouldSkipAd(AdType.REWARDED_INTERSTITIAL)) {
        onAdDismiss()
        return
    }
    RewardedInterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedInterstitialAd) {
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() = onAdDismiss()
                override fun onAdFailedToShowFullScreenContent(error: AdError) = onAdDismiss()
            }
            // This block runs only when the user earns the reward. Dismissing early leaves ads on.
            ad.show(activity) {
                // apply writes in the background, and the flag takes effect in memory at once.
                prefs.sharedPreferences.edit().putBoolean("key_ads_disabled", true).apply()
                // ResetAdsFlagTask cancels the timer it runs on, so each period gets a new one.
                adTimer.cancel()
                adTimer = Timer()
                // A missing or non-numeric value falls back to 30 minutes. Thirty minutes gives 30
                // * 60,000 = 1,800,000 ms.
                val minutes = getConfigValue("ads_disabled_time_in_min").toLongOrNull() ?: 30L
                adTimer.schedule(ResetAdsFlagTask(), minutes * 60_000)
            }
        }

        override fun onAdFailedToLoad(error: LoadAdError) = onAdDismiss()
    })
}
