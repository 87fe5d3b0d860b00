package accumulators;

/**
 * A value that a composer remembers once it has been filled in.
 */
public final class Accumulator {
}
