/*
 * Loads one interstitial through the Google Mobile Ads SDK and shows it on the activity found from
 * the context, then hands control back through a single callback. That callback runs on each way
 * out: no activity, a throttled ad, a failed load, a failed show or a dismissed ad.
 */
package app.ads

import android.content.Context
import app.config.AdType
import app.config.shouldSkipAd
import app.utils.findActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads and shows an interstitial unless the throttle skips it; [callback] runs once the ad is
 * done, and at once when there is none.
 */
object InterstitialAdHelper {
    fun init(context: Context, unitId: String, callback: () -> Unit = {}) {
        val activity = context.findActivity()
        // A missing activity counts the same as a throttled ad, so the caller's next step still
        // runs when nothing can be shown.
        if (activity == null || shouldSkipAd(AdType.INTERSTITIAL)) {
            callback()
            return
        }
        InterstitialAd.load(context, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() = callback()
                    override fun onAdFailedToShowFullScreenContent(error: AdError) = callback()
                }
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callback()
        })
    }
}
