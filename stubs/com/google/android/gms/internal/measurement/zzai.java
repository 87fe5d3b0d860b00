// Stands in for the measurement SDK's script function (com.google.android.gms.internal.measurement.zzai).
package com.google.android.gms.internal.measurement;

import java.util.List;

public abstract class zzai {
    public abstract zzap b(zzg context, List<zzap> arguments);
}
