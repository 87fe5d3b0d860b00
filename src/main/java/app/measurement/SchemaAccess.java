/*
 * Abstract operations on the field set attached to a message: sizing, reading, replacing, merging,
 * appending, freezing and writing it. UnknownFieldSetSchema implements them over zzmp.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzmp;

public abstract class SchemaAccess {
    public abstract int getSerializedSize(Object fieldSet);

    public abstract int getSize(Object obj);

    public abstract zzmp getMutableField(Object obj);

    public abstract zzmp getFieldValue(Object message);

    public abstract Object mergeFrom(Object obj, Object obj2);

    public abstract void addLong(int i, long j, Object obj);

    public abstract void makeImmutable(Object message);

    public abstract void setField(Object message, Object fieldSet);

    public abstract void writeTo(Object fieldSet, Writer writer);
}
