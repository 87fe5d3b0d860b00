// Stands in for the measurement SDK's event listener (com.google.android.gms.measurement.internal.zzgs).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzgs {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
