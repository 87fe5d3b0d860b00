// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// each static call records that it ran and with what arguments.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class g9_2 {
    /** Each call: the method's name, then its arguments in order. */
    public static final List<List<?>> calls = new ArrayList<>();

    public static void a(h9_2 first, boolean flag, g9_2 second, j9_2 third) {
        calls.add(Arrays.asList("a", first, flag, second, third));
    }
}
