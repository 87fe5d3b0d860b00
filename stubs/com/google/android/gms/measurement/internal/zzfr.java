// Stand-in for a Measurement SDK internal (its service), which is not served here: it only keeps or
// records what it is given.
package com.google.android.gms.measurement.internal;

public class zzfr {
    public final zzfo log = new zzfo();

    public zzfo m() {
        return log;
    }
}
