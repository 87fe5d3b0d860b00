package sync;

/**
 * Marks the constructor that waits for a task's completion.
 */
public final class CompletionSignal {
}
