// Stand-in for a Mobile Ads SDK internal (a logger), which is not served here: it only keeps or
// records what it is given.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static void k(String message) {
    }

    public static void l(String message, Throwable t) {
    }
}
