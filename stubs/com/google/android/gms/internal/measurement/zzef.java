// Stands in for the measurement SDK's measurement client (com.google.android.gms.internal.measurement.zzef).
package com.google.android.gms.internal.measurement;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public class zzef {
    public final Clock b = DefaultClock.getInstance();
    public boolean g;
    public zzcc i;
    public Exception reported;

    public void c(Exception exception, boolean z, boolean reportErrors) {
        this.reported = exception;
    }
}
