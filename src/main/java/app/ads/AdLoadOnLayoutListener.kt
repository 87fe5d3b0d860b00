package app.ads

import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/** Removes itself after the next layout and then loads the ad. */
class AdLoadOnLayoutListener(
    private val adView: AdManagerAdView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The listener removes itself first, so the load runs only once even if more layouts
        // follow.
        v.removeOnLayoutChangeListener(this)
        adView.loadAd(AdRequest.Builder().build())
    }
}
