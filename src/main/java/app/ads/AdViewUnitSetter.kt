package app.ads

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/** Sets the ad unit id and loads the ad once the view has been laid out. */
class AdViewUnitSetter(val adUnitId: String) : (AdManagerAdView) -> Unit {
    override fun invoke(adView: AdManagerAdView) {
        adView.setAdUnitId(adUnitId)
        var didLayout = false
        // The load waits for the next layout when h3.a0_2.g_2.c(adView) is false or a layout is
        // already requested. Otherwise it loads at once.
        if (!h3.a0_2.g_2.c(adView) || adView.isLayoutRequested) {
            adView.addOnLayoutChangeListener(AdLoadOnLayoutListener(adView))
            didLayout = true
        }
        if (!didLayout) {
            adView.a(AdRequest.Builder().build())
        }
    }
}
