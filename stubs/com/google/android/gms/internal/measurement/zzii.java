// Stands in for the measurement SDK's supplier (com.google.android.gms.internal.measurement.zzii).
package com.google.android.gms.internal.measurement;

public interface zzii {
    Object zza();
}
