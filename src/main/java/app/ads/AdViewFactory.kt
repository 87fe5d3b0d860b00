package app.ads

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdView

/** Creates the banner ad view with its fixed ad size. */
object AdViewFactory : (Context) -> BaseAdView {
    override fun invoke(context: Context): BaseAdView =
        AdManagerAdView(context).apply { setAdSize(AdSize.h) }
}
