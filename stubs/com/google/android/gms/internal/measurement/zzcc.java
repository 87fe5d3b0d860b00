// Stands in for the measurement SDK's measurement service (com.google.android.gms.internal.measurement.zzcc).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzcc {
    void getMaxUserProperties(String origin, zzbz receiver);

    void onActivityCreated(IObjectWrapper activity, Bundle bundle, long elapsedRealtimeMillis);

    void setUserProperty(String name, String origin, IObjectWrapper value, boolean isSystem, long timestamp);
}
