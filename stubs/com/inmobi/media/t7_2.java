// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// c_2's static call records that it ran and with what arguments.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class t7_2 {
    public static class c_2 {
        /** Each call: the method's name, then its arguments in order. */
        public static final List<List<?>> calls = new ArrayList<>();

        public static void a(c_2 first, t7_2 second, boolean flag) {
            calls.add(Arrays.asList("a", first, second, flag));
        }
    }
}
