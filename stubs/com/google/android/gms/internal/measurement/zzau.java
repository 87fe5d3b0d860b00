// Stands in for the measurement SDK's undefined script value (com.google.android.gms.internal.measurement.zzau).
package com.google.android.gms.internal.measurement;

public final class zzau implements zzap {
    @Override
    public Double zzh() {
        return Double.NaN;
    }

    @Override
    public String zzi() {
        return "undefined";
    }
}
