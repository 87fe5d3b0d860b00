package app.config

/** The kinds of ad that [shouldSkipAd] throttles one by one. */
enum class AdType {
    BANNER,
    INTERSTITIAL,
    REWARDED_INTERSTITIAL,
    /**
     * OTHER covers any ad that is none of the three named kinds.
     */
    OTHER,
}
