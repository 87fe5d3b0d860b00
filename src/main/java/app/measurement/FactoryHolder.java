/*
 * Builds the CompositeMessageInfoFactory that a holder exposes. GeneratedMessageInfoFactory goes
 * in the first slot, so it takes priority. The second slot holds the protobuf
 * DescriptorMessageInfoFactory when reflection can obtain it, and EMPTY_FACTORY otherwise.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzkn;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class FactoryHolder {
    public static final NullMessageInfoFactory EMPTY_FACTORY = new NullMessageInfoFactory();
    public final CompositeMessageInfoFactory messageInfoFactory;

    public FactoryHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The composite reads all the slots, so both must always be filled.
        MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = GeneratedMessageInfoFactory.INSTANCE;
        MessageInfoFactory messageInfoFactory;
        // Use the full protobuf descriptor factory when it is on the classpath.
        try {
            // The getInstance method is static, so it is invoked with a null receiver and no
            // arguments.
            messageInfoFactory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            // Any failure here lands in this branch, whether the class or method is missing, the
            // call throws, or the result is not a MessageInfoFactory. Because EMPTY_FACTORY
            // supports no type, the composite then answers only through the generated factory.
            messageInfoFactory = EMPTY_FACTORY;
        }
        factories[1] = messageInfoFactory;
        CompositeMessageInfoFactory compositeMessageInfoFactory = new CompositeMessageInfoFactory(factories);
        Charset charset = zzkn.a;
        this.messageInfoFactory = compositeMessageInfoFactory;
    }
}
