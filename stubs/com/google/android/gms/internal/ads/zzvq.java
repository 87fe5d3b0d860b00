// Stand-in for a Mobile Ads SDK internal (a media source's event dispatcher), which is not served
// here: it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class zzvq {
    public final Object b;
    public final zzvh a;
    public final List<List<Object>> calls = new ArrayList<>();

    public zzvq(Object listeners, zzvh periodId) {
        this.b = listeners;
        this.a = periodId;
    }

    public void d(zzuy loadEvent, zzvd loadData, IOException error, boolean wasCanceled) {
        calls.add(Arrays.asList("d", loadEvent, loadData, error, wasCanceled));
    }

    public void e(zzuy loadEvent, zzvd loadData) {
        calls.add(Arrays.asList("e", loadEvent, loadData));
    }

    public void c(zzuy loadEvent, zzvd loadData) {
        calls.add(Arrays.asList("c", loadEvent, loadData));
    }

    public void b(zzuy loadEvent, zzvd loadData) {
        calls.add(Arrays.asList("b", loadEvent, loadData));
    }

    public void a(zzvd loadData) {
        calls.add(Arrays.asList("a", loadData));
    }
}
