/*
 * Runs one of two calls on the measurement client's zzcc service as a TrackedTask, passing true to
 * the superclass. Both constructors store their arguments in untyped fields and fix mode, and
 * execute() and onFinish() cast them back according to mode. In onFinish() only the user property
 * query acts, calling P1(null) on its zzbz receiver, while the activity branch does nothing.
 */
package app.measurement;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzef;

// mode 0 queries the user property limit, mode 1 forwards an activity creation
public final class MeasurementTask extends TrackedTask {
    public final int mode;
    public final Object source;
    public final Object extra;
    public final Object target;

    public MeasurementTask(zzef client, String origin, zzbz receiver) {
        super(client, true);
        mode = 0;
        source = client;
        extra = origin;
        target = receiver;
    }

    public MeasurementTask(ActivityCallbacks callbacks, Bundle bundle, Activity activity) {
        super(callbacks.client, true);
        mode = 1;
        source = callbacks;
        extra = bundle;
        target = activity;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                // The service field i is read at execution time, and checkNotNull throws
                // NullPointerException if it is still unset, so the task must run after the client
                // holds a service.
                zzcc service = ((zzef) source).i;
                Preconditions.checkNotNull(service);
                service.getMaxUserProperties((String) extra, (zzbz) target);
                return;
            default:
                // Only the screen_service entry is copied into a new Bundle, and every other key
                // of the incoming bundle is dropped. A null incoming bundle is forwarded as null,
                // and a non-Bundle value under that key leaves an empty Bundle.
                Bundle bundle = null;
                if (extra != null) {
                    bundle = new Bundle();
                    if (((Bundle) extra).containsKey("com.google.app_measurement.screen_service")) {
                        Object screenService = ((Bundle) extra).get("com.google.app_measurement.screen_service");
                        if (screenService instanceof Bundle) {
                            bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) screenService);
                        }
                    }
                }
                // The service is reached through the callbacks' client, the same client handed to
                // the superclass constructor.
                zzcc lifecycleService = ((ActivityCallbacks) source).client.i;
                Preconditions.checkNotNull(lifecycleService);
                // elapsedRealtimeMillis is inherited from TrackedTask.
                lifecycleService.onActivityCreated(ObjectWrapper.wrap((Activity) target), bundle, elapsedRealtimeMillis);
                return;
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            // The receiver passed to the first constructor gets P1(null) once the task finishes.
            case 0:
                ((zzbz) target).P1(null);
                return;
            default:
                return;
        }
    }
}
