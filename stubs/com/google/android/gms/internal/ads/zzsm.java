// Stand-in for a Mobile Ads SDK internal (a DRM session manager), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

public interface zzsm {
    int c(zzam format);
}
