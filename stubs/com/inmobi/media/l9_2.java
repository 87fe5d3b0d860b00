// Stand-in for an InMobi SDK internal, which is not served here: it only keeps or records what it
// is given.
package com.inmobi.media;

public class l9_2 {
    public static Object[] lastCall;

    public static void a(b9_2 first, c9_2 second) {
        lastCall = new Object[] {"a", first, second};
    }
}
