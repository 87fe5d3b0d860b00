// Stand-in for a Mobile Ads SDK internal (an ad loader), which is not served here: it only keeps or
// records what it is given.
package com.google.android.gms.internal.ads;

public class zzfbt {
    public zzcrg k;
    public final Sink f = new Sink();
    public Object h;

    public static class Sink {
        public zzcrh wrapper;

        public void j(zzcrh wrapper) {
            this.wrapper = wrapper;
        }
    }
}
