// Stands in for the measurement SDK's protobuf-lite map field (com.google.android.gms.internal.measurement.zzlg).
package com.google.android.gms.internal.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only h checks a; put and remove never do, unlike protobuf-lite's map field, which throws when it
 * is not mutable.
 */
public final class zzlg extends LinkedHashMap {
    public boolean a = true;

    public zzlg() {
    }

    public zzlg(Map map) {
        super(map);
    }

    public zzlg c() {
        return new zzlg(this);
    }

    public void h() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }
}
