// Stand-in for the Mobile Ads SDK's mediation initialization callback, which is not served here: it
// only keeps or records what it is given.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void s();

    void g(String error);
}
