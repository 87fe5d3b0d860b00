// Stands in for protobuf-lite's field writer, as the measurement SDK carries it.
package app.measurement;

import com.google.android.gms.internal.measurement.zzje;

public interface Writer {
    void writeInt64(int fieldNumber, long value);

    void writeBytes(int fieldNumber, zzje value);
}
