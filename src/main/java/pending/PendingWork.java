package pending;

/**
 * Work waiting to be run.
 */
public class PendingWork {
}
