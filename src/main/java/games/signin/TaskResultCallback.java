/*
 * zzm callback that completes a TaskCompletionSource with the result or the status that F4
 * receives.
 */
package games.signin;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.games_v2.zzaa;
import com.google.android.gms.internal.games_v2.zzm;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends zzm {
    public final TaskCompletionSource taskSource;

    public TaskResultCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void F4(Status status, zzaa result) {
        // Whether the call succeeded depends only on whether result is null, not on the status. A
        // null result fails the task with an ApiException that wraps the status, and any non-null
        // result succeeds.
        if (result == null) {
            ApiException exception = new ApiException(status);
            taskSource.setException(exception);
        } else {
            taskSource.setResult(result);
        }
    }
}
