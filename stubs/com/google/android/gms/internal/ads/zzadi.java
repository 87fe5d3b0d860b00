// Stand-in for a Mobile Ads SDK internal (an extractor's output), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

public interface zzadi {
    void n(zzaef seekMap);

    void o();

    zzaem p(int id, int type);
}
