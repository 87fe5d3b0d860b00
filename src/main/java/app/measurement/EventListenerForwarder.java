/*
 * Adapts a zzgs listener to the zzch callback type by passing each B0 call to onEvent with the
 * same origin, name, bundle and timestamp.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzch;
import com.google.android.gms.measurement.internal.zzgs;

public final class EventListenerForwarder extends zzch {
    public final zzgs listener;

    public EventListenerForwarder(zzgs listener) {
        this.listener = listener;
    }

    @Override
    public final void B0(String origin, String name, Bundle params, long timestampMillis) {
        this.listener.onEvent(origin, name, params, timestampMillis);
    }

    @Override
    public final int t() {
        // Uses the listener's identity hash, so two forwarders that wrap the same listener object
        // return the same t value.
        return System.identityHashCode(this.listener);
    }
}
