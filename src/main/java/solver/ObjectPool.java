package solver;

/**
 * A pool of the solver's objects; kind says which objects it pools.
 */
public class ObjectPool {
    /**
     * Fixed at construction, so a pool never changes which objects it holds.
     */
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
