// Stand-in for a Mobile Ads SDK internal (an ad listener), which is not served here: it only keeps
// or records what it is given.
package com.google.android.gms.internal.ads;

public class zzczi {
    public boolean called;

    public void zza() {
        called = true;
    }
}
