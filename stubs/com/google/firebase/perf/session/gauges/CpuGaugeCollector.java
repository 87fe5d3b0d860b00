// Stand-in for Firebase Performance's gauge collector, which is not served here: it only keeps or
// records what it is given.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;

public class CpuGaugeCollector {
    public static Object[] lastCall;

    public static void b(CpuGaugeCollector collector, Timer timer) {
        lastCall = new Object[] {"b", collector, timer};
    }
}
