// Stands in for protobuf-lite's message info, as the measurement SDK carries it.
package app.measurement;

import com.google.android.gms.internal.measurement.zzlm;

public interface MessageInfo {
    zzlm getSyntax();

    boolean isMessageSetWireFormat();

    int getFieldCount();
}
