// Stand-in for a Mobile Ads SDK internal (a pausable timer), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public class zzdri {
    public final Timer g = new Timer();

    public static class Timer {
        public boolean f;
        public Future<?> g;
        public long e;
        public long d;
        public Clock c = new Clock();
    }

    public static class Clock {
        public long now;

        public long a() {
            return now;
        }
    }
}
