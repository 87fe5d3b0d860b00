// Stands in for the measurement SDK's protobuf-lite unknown-field set (com.google.android.gms.internal.measurement.zzmp).
package com.google.android.gms.internal.measurement;

import app.measurement.Writer;

import java.util.Arrays;

public final class zzmp {
    public static final zzmp f = new zzmp(0, new int[0], new Object[0], false);
    public int a;
    public int[] b;
    public Object[] c;
    public int d = -1;
    public boolean e;

    public zzmp(int count, int[] tags, Object[] values, boolean mutable) {
        this.a = count;
        this.b = tags;
        this.c = values;
        this.e = mutable;
    }

    public static zzmp b() {
        return new zzmp(0, new int[8], new Object[8], true);
    }

    // Bytes taken when written: each tag, then a varint or a length and its bytes.
    public int a() {
        int size = 0;
        for (int i = 0; i < a; i++) {
            size += zzjm.a(b[i]);
            if (c[i] instanceof zzje) {
                int length = ((zzje) c[i]).f();
                size += zzjm.a(length) + length;
            } else {
                // Every value that is not a zzje is cast to Long and sized as a varint, whereas
                // protobuf-lite's unknown-field set sizes fixed32, fixed64 and group fields by
                // their wire type, so such a value here throws ClassCastException.
                long value = (Long) c[i];
                do {
                    size++;
                } while ((value >>>= 7) != 0);
            }
        }
        return size;
    }

    public void c(int tag, Object value) {
        if (!e) {
            throw new UnsupportedOperationException();
        }
        e(a + 1);
        b[a] = tag;
        c[a] = value;
        a++;
    }

    public void d(Writer writer) {
        for (int i = 0; i < a; i++) {
            if (c[i] instanceof zzje) {
                writer.writeBytes(b[i] >>> 3, (zzje) c[i]);
            } else {
                writer.writeInt64(b[i] >>> 3, (Long) c[i]);
            }
        }
    }

    public void e(int capacity) {
        if (capacity > b.length) {
            b = Arrays.copyOf(b, capacity);
            c = Arrays.copyOf(c, capacity);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof zzmp)) {
            return false;
        }
        zzmp other = (zzmp) obj;
        return a == other.a && Arrays.equals(Arrays.copyOf(b, a), Arrays.copyOf(other.b, a))
                && Arrays.equals(Arrays.copyOf(c, a), Arrays.copyOf(other.c, a));
    }

    @Override
    public int hashCode() {
        return a;
    }
}
