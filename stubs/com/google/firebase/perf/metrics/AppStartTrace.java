// Stand-in for Firebase Performance's app start trace, which is not served here: it only keeps or
// records what it is given.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    public static Object[] lastCall;

    public static void g(AppStartTrace trace, TraceMetric.Builder builder) {
        lastCall = new Object[] {"g", trace, builder};
    }
}
