package app.util;

import sync.SyncStatus;

public final class SharedHelpers {

    /**
     * The SyncStatus stored under the given code, or null for a code that no status has.
     */
    public static SyncStatus getStatusByCode(int code) {
        // This scans every constant in turn. If two statuses share a code, the first one declared
        // is returned.
        for (SyncStatus status : SyncStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}
