/*
 * Pairs a zzaw request with the TaskCompletionSource whose Task it should complete; both are fixed
 * at construction.
 */
package games.signin;

import com.google.android.gms.internal.games_v2.zzaw;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingRequest {
    public final zzaw request;
    public final TaskCompletionSource completionSource;

    public PendingRequest(
            zzaw request,
            TaskCompletionSource completionSource) {
        this.request = request;
        this.completionSource = completionSource;
    }
}
