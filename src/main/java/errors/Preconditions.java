package errors;

/**
 * Checks whose failure ends the caller.
 */
public final class Preconditions {
    /**
     * Called where a required state does not hold: throws IllegalStateException with the message.
     */
    public static void checkState(String message) {
        // Always throws; the caller has already decided that the state is wrong.
        throw new IllegalStateException(message);
    }
}
