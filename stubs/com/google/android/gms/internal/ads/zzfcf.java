// Stand-in for a Mobile Ads SDK internal, which is not served here: it only keeps or records what
// it is given.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

public class zzfcf {
    public Object a;
    public List<Object> lastCall;

    public Object b(Object first, Object second, Object third) {
        lastCall = Arrays.asList(first, second, third);
        return new ads.AdFuture(lastCall);
    }
}
