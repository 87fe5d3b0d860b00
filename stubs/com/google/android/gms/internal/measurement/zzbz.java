// Stands in for the measurement SDK's bundle receiver (com.google.android.gms.internal.measurement.zzbz).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzbz {
    void P1(Bundle bundle);
}
