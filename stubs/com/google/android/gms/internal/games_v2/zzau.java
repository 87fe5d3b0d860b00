// Stand-in for Play Games v2's internal games_v2 library, which is not served here: the recall result, which keeps its session id.
package com.google.android.gms.internal.games_v2;

public final class zzau {
    public final String b;

    public zzau(String sessionId) {
        this.b = sessionId;
    }
}
