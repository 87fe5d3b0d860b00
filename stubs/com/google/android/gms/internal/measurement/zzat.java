// Stands in for the measurement SDK's string value (com.google.android.gms.internal.measurement.zzat).
package com.google.android.gms.internal.measurement;

public final class zzat {
    public final String a;

    public zzat(String a) {
        this.a = a;
    }
}
