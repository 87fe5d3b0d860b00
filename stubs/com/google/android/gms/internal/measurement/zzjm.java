// Stands in for the measurement SDK's protobuf-lite output stream sizes (com.google.android.gms.internal.measurement.zzjm).
package com.google.android.gms.internal.measurement;

public final class zzjm {
    // Bytes taken by the value written as a varint.
    public static int a(int value) {
        int size = 1;
        while ((value >>>= 7) != 0) {
            size++;
        }
        return size;
    }
}
