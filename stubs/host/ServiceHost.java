// Stand-in for a Measurement SDK internal (a service's host), which is not served here: it only
// keeps or records what it is given.
package host;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzfo;

public interface ServiceHost {
    Clock a();

    Context f();

    zzeh t();

    zzab c();

    zzfo m();
}
