// Stands in for the measurement SDK's activity lifecycle callbacks.
package app.measurement;

import com.google.android.gms.internal.measurement.zzef;

public class ActivityCallbacks {
    public final zzef client;

    public ActivityCallbacks(zzef client) {
        this.client = client;
    }
}
