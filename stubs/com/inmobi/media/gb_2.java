// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// each static call records that it ran.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class gb_2 {
    /** Each call: the method's name, then its arguments in order. */
    public static final List<List<?>> calls = new ArrayList<>();

    public static void a() {
        calls.add(Arrays.asList("a"));
    }
}
