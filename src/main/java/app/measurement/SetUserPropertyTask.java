/*
 * A TrackedTask that sets one user property through the client's zzcc service. It passes the name,
 * origin, wrapped value and system flag it captured at construction.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzef;

public final class SetUserPropertyTask extends TrackedTask {
    public final String name;
    public final String origin;
    public final boolean isSystem;
    public final Object value;
    public final zzef client;

    public SetUserPropertyTask(zzef measurement, String str, String str2, Object obj, boolean z) {
        // Passing true makes the base class report failures from execute through the measurement
        // object.
        super(measurement, true);
        this.client = measurement;
        this.name = str;
        this.origin = str2;
        this.value = obj;
        this.isSystem = z;
    }

    @Override
    public final void execute() {
        zzcc service = this.client.i;
        // Preconditions.checkNotNull throws NullPointerException when there is no service, and
        // TrackedTask.run catches that and passes it on.
        Preconditions.checkNotNull(service);
        // The timestamp sent is the one the base class recorded when the task was created, not the
        // time the task runs.
        service.setUserProperty(this.name, this.origin, ObjectWrapper.wrap(this.value), isSystem, this.creationTimeMillis);
    }
}
