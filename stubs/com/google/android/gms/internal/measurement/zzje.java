// Stands in for the measurement SDK's protobuf-lite byte string (com.google.android.gms.internal.measurement.zzje).
package com.google.android.gms.internal.measurement;

public final class zzje {
    public final byte[] bytes;

    public zzje(byte[] bytes) {
        this.bytes = bytes;
    }

    public int f() {
        return bytes.length;
    }
}
