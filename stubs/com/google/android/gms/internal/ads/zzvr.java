// Stand-in for a Mobile Ads SDK internal (a media source's event listener), which is not served
// here: it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface zzvr {
    void J(int windowIndex, zzvh periodId, zzuy loadEvent, zzvd loadData, IOException error,
            boolean wasCanceled);

    void e(int windowIndex, zzvh periodId, zzuy loadEvent, zzvd loadData);

    void t(int windowIndex, zzvh periodId, zzuy loadEvent, zzvd loadData);

    void x(int windowIndex, zzvh periodId, zzuy loadEvent, zzvd loadData);

    void X(int windowIndex, zzvh periodId, zzvd loadData);
}
