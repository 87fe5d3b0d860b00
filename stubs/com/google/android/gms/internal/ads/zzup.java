// Stand-in for a Mobile Ads SDK internal (a composite media source), which is not served here: it
// only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class zzup {
    public final Dispatcher c = new Dispatcher();
    public final Dispatcher d = new Dispatcher();
    public final Map<zzvh, zzvh> mapped = new HashMap<>();

    public static class Dispatcher {
        public final Object b = new Object();
    }

    public zzvh w(Object id, zzvh periodId) {
        return mapped.get(periodId);
    }

    public void u(Object id) {
    }

    public long v(Object id, long time) {
        return time;
    }
}
