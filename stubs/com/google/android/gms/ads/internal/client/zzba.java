// Stand-in for a Mobile Ads SDK internal (the flag settings), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.ads.internal.client;

import ads.FeatureFlag;

public class zzba {
    public static final zzba d = new zzba();
    public final Reader c = new Reader();

    public static class Reader {
        public Object a(FeatureFlag flag) {
            return flag.value;
        }
    }
}
