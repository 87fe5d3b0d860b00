// Stand-in for a Mobile Ads SDK internal (a loaded ad), which is not served here: it only keeps or
// records what it is given.
package com.google.android.gms.internal.ads;

public class zzdqm {
    public final Extra s = new Extra();
    public boolean active;

    public static class Extra {
        public Object a;
    }

    public void a() {
        active = true;
    }
}
