// Stands in for the measurement SDK's protobuf-lite read-only string list (com.google.android.gms.internal.measurement.zzmt).
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzmt {
    public final List a;

    public zzmt(List a) {
        this.a = a;
    }
}
