/*
 * Offers a list of MessageInfoFactory instances as one factory. Both lookups scan the array in
 * order, and the first factory that reports support for the class wins, so the order of the array
 * sets priority.
 */
package app.measurement;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... messageInfoFactoryArr) {
        this.factories = messageInfoFactoryArr;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        for (int i = 0; i < this.factories.length; i++) {
            MessageInfoFactory messageInfoFactory = this.factories[i];
            if (messageInfoFactory.isSupported(cls)) {
                // Later factories are never asked once an earlier one supports the class, even if
                // they would also support it.
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        // When no factory matches, including when the array is empty, the call ends with an
        // UnsupportedOperationException that names the class.
        String name = cls.getName();
        StringBuilder sb = new StringBuilder("No factory is available for message type: ");
        sb.append(name);
        throw new UnsupportedOperationException(sb.toString());
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        for (int i = 0; i < this.factories.length; i++) {
            if (this.factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
