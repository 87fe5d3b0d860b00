// Stands in for the measurement SDK's event handler proxy (com.google.android.gms.internal.measurement.zzch).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public abstract class zzch {
    public abstract void B0(String origin, String name, Bundle params, long timestampMillis);

    public abstract int t();
}
