/*
 * A MessageInfoFactory that supports no type. Because the composite checks isSupported first, it
 * never reaches messageInfoFor through this factory.
 */
package app.measurement;

public final class NullMessageInfoFactory implements MessageInfoFactory {
    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
