// Stand-in for a Mobile Ads SDK internal (the set of tracked calls), which is not served here: it
// only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class zzbzj {
    public static final Set<Object> l = ConcurrentHashMap.newKeySet();
}
