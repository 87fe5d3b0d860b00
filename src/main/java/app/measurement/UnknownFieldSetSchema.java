/*
 * Implements SchemaAccess for zzmp field sets stored in the zzc field of zzkf messages. It sizes,
 * merges and writes those sets, and appends long values to them. The static zzmp.f instance stands
 * for an empty set: getMutableField swaps it for a fresh set before any change, and mergeFrom
 * treats it as having nothing to merge. makeImmutable clears the e flag, and an in-place merge
 * into a set with that flag cleared then throws.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzje;
import com.google.android.gms.internal.measurement.zzjm;
import com.google.android.gms.internal.measurement.zzkf;
import com.google.android.gms.internal.measurement.zzmp;

import java.util.Arrays;

public final class UnknownFieldSetSchema extends SchemaAccess {
    @Override
    public final int getSerializedSize(Object fieldSet) {
        return ((zzmp) fieldSet).a();
    }

    // Size when written in message-set format; cached in the field set.
    @Override
    public final int getSize(Object obj) {
        zzmp fieldSet = (zzmp) obj;
        int i = fieldSet.d;
        // A stored value of -1 means the size has not been computed yet, and any other value is
        // returned without looping.
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int index = 0; index < fieldSet.a; index++) {
            int tag = fieldSet.b[index];
            int messageSize = ((zzje) fieldSet.c[index]).f();
            // In protobuf tags the field number sits above the three wire-type bits, so the shift
            // drops those bits before sizing the number.
            int typeIdSize = zzjm.a(tag >>> 3);
            int headerSize = (zzjm.a(8) << 1) + zzjm.a(16) + typeIdSize;
            int messageTagSize = zzjm.a(24);
            int lengthSize = zzjm.a(messageSize);
            i2 += messageTagSize + lengthSize + messageSize + headerSize;
        }
        // The total is stored back in the field set, so later calls return it without walking the
        // entries again.
        fieldSet.d = i2;
        return i2;
    }

    @Override
    public final zzmp getMutableField(Object obj) {
        zzkf message = (zzkf) obj;
        zzmp fieldSet = message.zzc;
        // The static zzmp.f instance is never handed out for changes, because writing to it would
        // affect every message that still points at it.
        if (fieldSet != zzmp.f) {
            return fieldSet;
        }
        zzmp created = zzmp.b();
        message.zzc = created;
        return created;
    }

    @Override
    public final zzmp getFieldValue(Object message) {
        return ((zzkf) message).zzc;
    }

    @Override
    public final Object mergeFrom(Object obj, Object obj2) {
        zzmp empty = zzmp.f;
        // Merging in zzmp.f changes nothing, so the first set is returned as it is.
        if (empty.equals(obj2)) {
            return obj;
        }
        // When the first set is zzmp.f, it is left untouched and a new set is built from the two
        // sets' arrays placed end to end. For example, with 2 entries and 3 entries the arrays are
        // 5 long, and the second set's entries land at indexes 2 to 4.
        if (empty.equals(obj)) {
            zzmp other = (zzmp) obj2;
            zzmp current = (zzmp) obj;
            int count = current.a + other.a;
            int[] tags = Arrays.copyOf(current.b, count);
            System.arraycopy(other.b, 0, tags, current.a, other.a);
            Object[] values = Arrays.copyOf(current.c, count);
            System.arraycopy(other.c, 0, values, current.a, other.a);
            return new zzmp(count, tags, values, true);
        }
        zzmp other = (zzmp) obj2;
        zzmp current = (zzmp) obj;
        current.getClass();
        if (!other.equals(zzmp.f)) {
            // The e flag is the one makeImmutable clears, so merging into a frozen set throws
            // UnsupportedOperationException.
            if (!current.e) {
                throw new UnsupportedOperationException();
            }
            int i2 = current.a;
            int i3 = other.a;
            int i4 = i2 + i3;
            current.e(i4);
            System.arraycopy(other.b, 0, current.b, current.a, other.a);
            System.arraycopy(other.c, 0, current.c, current.a, other.a);
            // The combined count is set only after both arrays have been copied, placing the other
            // set's entries right after the current ones.
            current.a = i4;
        }
        return current;
    }

    @Override
    public final void addLong(int i, long j, Object obj) {
        Long l = j;
        ((zzmp) obj).c(i << 3, l);
    }

    @Override
    public final void makeImmutable(Object message) {
        ((zzkf) message).zzc.e = false;
    }

    @Override
    public final void setField(Object message, Object fieldSet) {
        ((zzkf) message).zzc = (zzmp) fieldSet;
    }

    @Override
    public final void writeTo(Object fieldSet, Writer writer) {
        ((zzmp) fieldSet).d(writer);
    }
}
