// Stand-in for a Mobile Ads SDK internal (the component builder's checks), which is not served
// here: it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

public class zzhjd {
    public static void b(Class<?> type, Object value) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
