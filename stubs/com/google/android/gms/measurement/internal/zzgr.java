// Stands in for the measurement SDK's event interceptor (com.google.android.gms.measurement.internal.zzgr).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzgr {
    void a(String origin, String name, Bundle params, long timestampMillis);
}
