/*
 * A MessageInfo whose accessors each end by throwing, so none of them returns a value.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzlm;

public final class StubMessageInfo implements MessageInfo {
    @Override
    public final zzlm getSyntax() {
        throw null;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        throw null;
    }

    @Override
    public final int getFieldCount() {
        throw null;
    }
}
