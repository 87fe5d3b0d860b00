// Stand-in for a Mobile Ads SDK internal (an overlay's event listener), which is not served here:
// it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

public interface zzfuq {
    void c(zzfvc event);
}
