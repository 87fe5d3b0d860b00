// Stand-in for a Mobile Ads SDK internal (a logger), which is not served here: it only keeps or
// records what it is given.
package com.google.android.gms.ads.internal.util.client;

public class zzm {
    public static void b(String message) {
    }

    public static void e(String message, Throwable t) {
    }

    public static void g(String message) {
    }
}
