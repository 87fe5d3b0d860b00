// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// each static call records that it ran and with what arguments.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class m1_2 {
    /** Each call: the method's name, then its arguments in order. */
    public static final List<List<?>> calls = new ArrayList<>();

    public static void c(m1_2 model) {
        calls.add(Arrays.asList("c", model));
    }

    public static void d(m1_2 model) {
        calls.add(Arrays.asList("d", model));
    }

    public static void e(m1_2 model) {
        calls.add(Arrays.asList("e", model));
    }

    public static void g(m1_2 model) {
        calls.add(Arrays.asList("g", model));
    }
}
