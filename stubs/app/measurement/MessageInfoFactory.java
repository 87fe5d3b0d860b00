// Stands in for protobuf-lite's message info factory, as the measurement SDK carries it.
package app.measurement;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    MessageInfo messageInfoFor(Class<?> cls);
}
