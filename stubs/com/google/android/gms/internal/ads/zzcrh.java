// Stand-in for a Mobile Ads SDK internal (a loaded ad's wrapper), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

public class zzcrh {
    public final zzcrg ad;
    public final zzfbt owner;

    public zzcrh(zzcrg ad, zzfbt owner, Object sink, Object h) {
        this.ad = ad;
        this.owner = owner;
    }
}
