package observe;

import kotlin.reflect.KProperty;

/**
 * A store whose values are observed properties.
 */
public class ObservedStore {
    /**
     * The store's observed properties, in declaration order.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] properties = new KProperty[0];
}
