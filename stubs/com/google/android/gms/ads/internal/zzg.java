// Stand-in for a Mobile Ads SDK internal (an ad's click and view listener), which is not served
// here: it only keeps or records what it is given.
package com.google.android.gms.ads.internal;

import android.view.View;

public interface zzg {
    void a(View view);

    void zzb();

    void zzc();
}
