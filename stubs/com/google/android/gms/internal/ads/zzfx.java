// Stand-in for a Mobile Ads SDK internal (the media utilities), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public class zzfx {
    public static boolean d(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
