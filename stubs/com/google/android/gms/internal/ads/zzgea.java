// Stand-in for a Mobile Ads SDK internal (a future's callback), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

public interface zzgea<V> {
    void b(V result);

    void r(Throwable t);
}
