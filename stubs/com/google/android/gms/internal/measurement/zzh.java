// Stands in for the measurement SDK's script conversions (com.google.android.gms.internal.measurement.zzh).
package com.google.android.gms.internal.measurement;

public final class zzh {
    public static double a(double value) {
        return value;
    }
}
