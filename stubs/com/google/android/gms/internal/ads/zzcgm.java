// Stand-in for a Mobile Ads SDK internal (an ad web view), which is not served here: it only keeps
// or records what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface zzcgm extends com.google.android.gms.ads.internal.client.zza {
    zzffn h();

    zzffq n();

    boolean Z();

    Context getContext();

    Object o();

    Object p();

    Object zzi();

    Object O();

    void C(zzfbt owner);
}
