// Stand-in for a Mobile Ads SDK internal (the signal generator), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.zzdum;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class zzab {
    public final zzdum m = new zzdum();
    public final AtomicInteger E = new AtomicInteger();
    public final AtomicBoolean D = new AtomicBoolean();
    public int retries;

    public void d5() {
        retries++;
    }
}
