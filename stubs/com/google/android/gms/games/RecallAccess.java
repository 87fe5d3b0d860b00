// Stand-in for Play Games v2's RecallAccess, which is not served here: it keeps its session id.
package com.google.android.gms.games;

public final class RecallAccess {
    public final String sessionId;

    public RecallAccess(String sessionId) {
        this.sessionId = sessionId;
    }
}
