// Stand-in for a Mobile Ads SDK internal, which is not served here: it only keeps or records what
// it is given.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

public class zzgxd {
    public List<Object> lastCall;

    public Object a(String s, Object o) {
        lastCall = Arrays.asList(s, o);
        return s;
    }
}
