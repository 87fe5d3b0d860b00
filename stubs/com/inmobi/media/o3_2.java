// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// each static call records that it ran.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class o3_2 {
    /** Each call: the method's name, then its arguments in order. */
    public static final List<List<?>> calls = new ArrayList<>();

    public static void E() {
        calls.add(Arrays.asList("E"));
    }

    public static void G() {
        calls.add(Arrays.asList("G"));
    }

    public static void I() {
        calls.add(Arrays.asList("I"));
    }
}
