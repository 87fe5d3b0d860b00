// Stand-in for a Measurement SDK internal (its log store), which is not served here: it only keeps
// or records what it is given.
package com.google.android.gms.measurement.internal;

public class zzfo {
    public boolean flushed;

    public void u() {
        flushed = true;
    }
}
