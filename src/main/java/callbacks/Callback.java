package callbacks;

/**
 * Work handed to a registry.
 */
public interface Callback {
}
