// Stand-in for Google Mobile Ads, an ad service that is not served here and is not rebuilt: no
// network, so a load gives a blank ad, and showing it reports it shown, then dismissed. An ad unit
// id that is empty or "null" fails to load, as an invalid request does.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

/** Loads [ad] for [adUnitId] into [callback]: blank, or an invalid-request error. */
internal fun <AdT> loadBlank(adUnitId: String, callback: AdLoadCallback<AdT>, ad: () -> AdT) {
    if (adUnitId.isBlank() || adUnitId.equals("null", ignoreCase = true)) {
        callback.onAdFailedToLoad(LoadAdError(1, "Invalid ad unit id"))
    } else {
        callback.onAdLoaded(ad())
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

/** A banner: an empty view that remembers what it was asked to load. */
open class BaseAdView(context: Context) : FrameLayout(context) {
    private var size: AdSize? = null
    private var unitId: String? = null
    var loadedRequest: AdRequest? = null
        private set

    /**
     * May be set again here; the Mobile Ads SDK throws if the size is set twice.
     */
    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun setAdUnitId(adUnitId: String) {
        unitId = adUnitId
    }

    fun getAdUnitId(): String? = unitId

    fun loadAd(request: AdRequest) {
        loadedRequest = request
    }
}
