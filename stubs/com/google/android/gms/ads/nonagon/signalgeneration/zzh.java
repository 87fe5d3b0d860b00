// Stand-in for a Mobile Ads SDK internal (the signal reporter), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzdum;

import java.util.Arrays;

public class zzh {
    public static void c(zzdum sink, String event, Pair... pairs) {
        sink.reported.add(Arrays.asList(event, pairs));
    }
}
