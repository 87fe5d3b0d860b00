package json;

/**
 * Interface for types that have a measurable size.
 */
public interface SizeProvider {

    /**
     * Returns the element count. This interface enforces no range.
     */
    int size();
}
