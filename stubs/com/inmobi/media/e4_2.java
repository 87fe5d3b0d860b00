// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// each static call records that it ran and with what arguments.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class e4_2 {
    /** Each call: the method's name, then its arguments in order. */
    public static final List<List<?>> calls = new ArrayList<>();

    public static void a(e4_2 target, Object second, boolean flag) {
        calls.add(Arrays.asList("a", target, second, flag));
    }
}
