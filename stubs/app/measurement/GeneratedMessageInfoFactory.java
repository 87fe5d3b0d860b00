// Stands in for protobuf-lite's factory for generated messages, as the measurement SDK carries it.
package app.measurement;

import com.google.android.gms.internal.measurement.zzkf;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();

    @Override
    public boolean isSupported(Class<?> cls) {
        return zzkf.class.isAssignableFrom(cls);
    }

    /**
     * Builds nothing from cls, unlike protobuf.
     */
    @Override
    public MessageInfo messageInfoFor(Class<?> cls) {
        return new StubMessageInfo();
    }
}
