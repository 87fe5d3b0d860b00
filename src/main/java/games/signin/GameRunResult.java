/*
 * Immutable value that pairs a Status with a game-run token string and compares by both fields.
 * equals, hashCode and toString all read the same two fields, so equal results also hash alike.
 */
package games.signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class GameRunResult {
    public final Status status;
    public final String gameRunToken;

    public GameRunResult(Status status, String gameRunToken) {
        this.status = status;
        this.gameRunToken = gameRunToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameRunResult)) {
            return false;
        }
        GameRunResult that = (GameRunResult) obj;
        // Two results are equal only when both their statuses and their tokens compare equal.
        return Objects.equal(status, that.status) && Objects.equal(gameRunToken, that.gameRunToken);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode treats a null element as 0, so a result with a null token or status
        // still hashes.
        return Arrays.hashCode(new Object[] {status, gameRunToken});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("status", status);
        toStringHelper.add("gameRunToken", gameRunToken);
        return toStringHelper.toString();
    }
}
