// Stand-in for a Mobile Ads SDK internal (an ad event), which is not served here: it only keeps or
// records what it is given.
package com.google.android.gms.internal.ads;

public class zzdgo {
    public static final Object a = new Object();
}
