// Stand-in for a Mobile Ads SDK internal (a media load's data), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

public class zzvd {
    public final Object a;
    public final Object b;
    public final long c;
    public final long d;

    public zzvd(Object a, Object b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
