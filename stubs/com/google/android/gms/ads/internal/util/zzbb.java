// Stand-in for a Mobile Ads SDK internal (an error wrapper), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.ads.internal.util;

public class zzbb {
    public static Object G2(Throwable t) {
        return t;
    }
}
