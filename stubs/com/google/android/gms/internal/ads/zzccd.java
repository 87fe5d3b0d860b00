// Stand-in for a Mobile Ads SDK internal (a holder of a settable future), which is not served here:
// it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

public class zzccd {
    public final zzcce a = new zzcce();
}
