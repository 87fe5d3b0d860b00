// Stands in for the measurement SDK's script scope (com.google.android.gms.internal.measurement.zzg).
package com.google.android.gms.internal.measurement;

public final class zzg {
}
