package sync;

/**
 * Where a locally stored row stands against the server. The message store keeps the code.
 */
public enum SyncStatus {
    /**
     * The message store keeps these codes, so never renumber them.
     */
    SYNC_NEEDED(-1),
    COMPLETED(1),
    FAILED_PERMANENTLY(2),
    IN_PROGRESS(3);

    public final int code;

    SyncStatus(int code) {
        this.code = code;
    }
}
