/*
 * A Runnable base class for zzef work. It records wall-clock and elapsed-realtime stamps when it
 * is built. When run, it either skips execute, if the measurement's g flag is set, or runs it and
 * passes any exception to the measurement's c method along with the reportErrors flag.
 */
package app.measurement;

import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzef;

public abstract class TrackedTask implements Runnable {
    public final long creationTimeMillis;
    public final zzef measurement;
    public final long elapsedRealtimeMillis;
    public final boolean reportErrors;

    public TrackedTask(zzef measurement, boolean reportErrors) {
        this.measurement = measurement;
        measurement.b.getClass();
        creationTimeMillis = System.currentTimeMillis();
        measurement.b.getClass();
        elapsedRealtimeMillis = SystemClock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    public abstract void execute();

    public void onFinish() {
    }

    @Override
    public final void run() {
        if (measurement.g) {
            // onFinish is called only on this skip path and after a caught exception; a successful
            // execute does not call it here.
            onFinish();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            // Only Exception subclasses are caught, so an Error thrown from execute escapes run.
            measurement.c(e, false, reportErrors);
            onFinish();
        }
    }
}
