// Stands in for the measurement SDK's script value (com.google.android.gms.internal.measurement.zzap).
package com.google.android.gms.internal.measurement;

public interface zzap {
    Double zzh();

    String zzi();
}
