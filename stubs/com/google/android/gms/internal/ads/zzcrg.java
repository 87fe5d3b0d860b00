// Stand-in for a Mobile Ads SDK internal (a loaded ad), which is not served here: it only keeps or
// records what it is given.
package com.google.android.gms.internal.ads;

public class zzcrg {
    public zzcgm j;
    public boolean active;

    public void a() {
        active = true;
    }

    public void b() {
        active = false;
    }
}
