// Stands in for the measurement SDK's protobuf-lite syntax (com.google.android.gms.internal.measurement.zzlm).
package com.google.android.gms.internal.measurement;

public final class zzlm {
}
