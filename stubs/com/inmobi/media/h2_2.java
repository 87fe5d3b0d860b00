// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// each static call records that it ran and with what arguments.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class h2_2 {
    /** Each call: the method's name, then its arguments in order. */
    public static final List<List<?>> calls = new ArrayList<>();

    public static void a() {
        calls.add(Arrays.asList("a"));
    }

    public static void a(e5_2 first, String second, boolean flag, w1_2 third) {
        calls.add(Arrays.asList("a", first, second, flag, third));
    }

    public static void c(String text, boolean flag, e5_2 target) {
        calls.add(Arrays.asList("c", text, flag, target));
    }
}
