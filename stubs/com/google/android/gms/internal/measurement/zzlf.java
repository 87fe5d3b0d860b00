// Stands in for the measurement SDK's protobuf-lite map entry metadata (com.google.android.gms.internal.measurement.zzlf).
package com.google.android.gms.internal.measurement;

public final class zzlf {
}
