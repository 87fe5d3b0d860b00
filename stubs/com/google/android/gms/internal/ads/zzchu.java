// Stand-in for a Mobile Ads SDK internal (an ad overlay host), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzc;

public interface zzchu {
    void a0(Object position, boolean customClose, boolean notifyClick);

    void V(boolean customClose, Object position, String url, boolean notifyClick,
            boolean lockScreen);

    void l0(Object position, String html, String baseUrl, boolean customClose, boolean notifyClick);

    void c0(zzc launch, boolean notifyClick);
}
