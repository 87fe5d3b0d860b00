// Stand-in for the Mobile Ads SDK's ad formats, which is not served here: it only keeps or records
// what it is given.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN_AD
}
