// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// each static call records that it ran and with what arguments.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class g6_2 {
    /** Each call: the method's name, then its arguments in order. */
    public static final List<List<?>> calls = new ArrayList<>();

    public static void a(g6_2 handler) {
        calls.add(Arrays.asList("a", handler));
    }

    public static void b(g6_2 handler) {
        calls.add(Arrays.asList("b", handler));
    }

    public static void c(g6_2 handler) {
        calls.add(Arrays.asList("c", handler));
    }

    public static void a(g6_2 handler, int number) {
        calls.add(Arrays.asList("a", handler, number));
    }

    public static void b(g6_2 handler, String value) {
        calls.add(Arrays.asList("b", handler, value));
    }

    public static void c(g6_2 handler, String value) {
        calls.add(Arrays.asList("c", handler, value));
    }

    public static void a(g6_2 handler, boolean flag, String text) {
        calls.add(Arrays.asList("a", handler, flag, text));
    }

    public static void b(g6_2 handler, boolean flag, String text) {
        calls.add(Arrays.asList("b", handler, flag, text));
    }

    public static void a(g6_2 handler, String second, String value) {
        calls.add(Arrays.asList("a", handler, second, value));
    }

    public static void b(g6_2 handler, String second, String value) {
        calls.add(Arrays.asList("b", handler, second, value));
    }

    public static void c(g6_2 handler, String second, String value) {
        calls.add(Arrays.asList("c", handler, second, value));
    }

    public static void d(g6_2 handler, String second, String value) {
        calls.add(Arrays.asList("d", handler, second, value));
    }

    public static void e(g6_2 handler, String second, String value) {
        calls.add(Arrays.asList("e", handler, second, value));
    }
}
