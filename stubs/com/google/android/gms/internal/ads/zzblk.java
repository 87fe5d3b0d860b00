// Stand-in for a Mobile Ads SDK internal (the open-url action handler), which is not served here:
// it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class zzblk {
    public Object e;
    public zzy g;
    public final List<List<Object>> calls = new ArrayList<>();

    public void g(boolean clicked) {
        calls.add(Arrays.asList("g", clicked));
    }

    public void i(int reason) {
        calls.add(Arrays.asList("i", reason));
    }

    public void f(zza adView, Map map, boolean handleInApp, String responseId,
            boolean notifyClick) {
        calls.add(Arrays.asList("f", adView, map, handleInApp, responseId, notifyClick));
    }

    public boolean h(zza adView, Context context, String target, String responseId) {
        calls.add(Arrays.asList("h", adView, context, target, responseId));
        return false;
    }

    public static Object b(Map map) {
        return map.get("o");
    }

    public static Uri c(Context context, Object signals, Uri uri, Object view, Object activity,
            Object response) {
        return uri;
    }

    public static Uri d(Uri uri) {
        return uri;
    }
}
