// Stand-in for an InMobi SDK internal, which is not served here: it only keeps or records what it
// is given.
package com.inmobi.media;

public class a1_2 {
    public static Object[] lastCall;

    public static void b(g_2 owner, String value) {
        lastCall = new Object[] {"b", owner, value};
    }
}
