// Stand-in for Google Mobile Ads' AdManagerAdView (see com.google.android.gms.ads.Ads.kt).
package com.google.android.gms.ads.admanager

import android.content.Context
import com.google.android.gms.ads.BaseAdView

class AdManagerAdView(context: Context) : BaseAdView(context)
