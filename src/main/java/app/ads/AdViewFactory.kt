package app.ads

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

/** Creates the banner ad view with its fixed ad size. */
object AdViewFactory : (Context) -> AdManagerAdView {
    override fun invoke(context: Context): AdManagerAdView =
        AdManagerAdView(context).apply { setAdSize(AdSize.BANNER) }
}
