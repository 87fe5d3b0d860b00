package app.ads

import androidx.core.view.ViewCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/** Sets the ad unit id and loads the ad once the view has been laid out. */
class AdViewUnitSetter(val adUnitId: String) : (AdManagerAdView) -> Unit {
    override fun invoke(adView: AdManagerAdView) {
        adView.setAdUnitId(adUnitId)
        var didLayout = false
        // The load waits for the next layout when ViewCompat.isLaidOut(adView) is false or a layout is
        // already requested. Otherwise it loads at once.
        if (!ViewCompat.isLaidOut(adView) || adView.isLayoutRequested) {
            adView.addOnLayoutChangeListener(AdLoadOnLayoutListener(adView))
            didLayout = true
        }
        if (!didLayout) {
            adView.loadAd(AdRequest.Builder().build())
        }
    }
}
