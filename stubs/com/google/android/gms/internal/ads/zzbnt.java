// Stand-in for a Mobile Ads SDK internal (a javascript event sink), which is not served here: it
// only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzbnt {
    void R(String name, Map result);
}
