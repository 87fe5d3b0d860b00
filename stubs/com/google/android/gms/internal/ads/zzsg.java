// Stand-in for a Mobile Ads SDK internal (a DRM session's event dispatcher), which is not served
// here: it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

public class zzsg {
    public final Object b;
    public final zzvh a;

    public zzsg(Object listeners, zzvh periodId) {
        this.b = listeners;
        this.a = periodId;
    }
}
