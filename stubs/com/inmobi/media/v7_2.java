// Stand-in for an InMobi SDK internal, which is not served here: it only keeps or records what it
// is given.
package com.inmobi.media;

public class v7_2 {
    public static Object[] lastCall;

    public static void a(z1_2 first, v7_2 second) {
        lastCall = new Object[] {"a", first, second};
    }
}
