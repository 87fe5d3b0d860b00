// Stand-in for a Mobile Ads SDK internal (the overlay service's connection), which is not served
// here: it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class zzfvr {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Handler a() {
        return handler;
    }
}
