package observe;

/**
 * Told of changes to an observed store; the store's callbacks are invoked with it.
 */
public interface ObservedListener {
}
