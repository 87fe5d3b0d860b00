// Stands in for the measurement SDK's protobuf-lite generated message (com.google.android.gms.internal.measurement.zzkf).
package com.google.android.gms.internal.measurement;

public class zzkf {
    public zzmp zzc = zzmp.f;
}
