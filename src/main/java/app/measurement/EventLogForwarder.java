/*
 * Adapts a zzgr target to the zzch callback type by passing each B0 call, with its arguments
 * unchanged, to the target's a method.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzch;
import com.google.android.gms.measurement.internal.zzgr;

public final class EventLogForwarder extends zzch {
    public final zzgr target;

    public EventLogForwarder(zzgr target) {
        this.target = target;
    }

    @Override
    public final void B0(String origin, String name, Bundle params, long timestampMillis) {
        this.target.a(origin, name, params, timestampMillis);
    }

    @Override
    public final int t() {
        // Uses the identity hash of the wrapped target, so forwarders that share a target return
        // the same value.
        return System.identityHashCode(this.target);
    }
}
