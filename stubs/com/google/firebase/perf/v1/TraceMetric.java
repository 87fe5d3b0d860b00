// Stand-in for Firebase Performance's trace metric, which is not served here: it only keeps or
// records what it is given.
package com.google.firebase.perf.v1;

public class TraceMetric {
    public static class Builder {
    }
}
