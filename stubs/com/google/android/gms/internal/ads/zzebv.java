// Stand-in for a Mobile Ads SDK internal, which is not served here: it only keeps or records what
// it is given.
package com.google.android.gms.internal.ads;

public class zzebv {
    public final Sink a = new Sink();

    public static class Sink {
        public zzffz received;

        public void E0(zzffz value) {
            received = value;
        }
    }
}
