/*
 * zzfl callback that settles a Task of RecallAccess. P0 wraps result.b in a new RecallAccess and
 * sets it as the task's result, while a4 wraps a Status in an ApiException and fails the task.
 */
package games.signin;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.internal.games_v2.zzau;
import com.google.android.gms.internal.games_v2.zzfl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RecallAccessCallback extends zzfl {
    public final TaskCompletionSource<RecallAccess> taskSource;

    public RecallAccessCallback(TaskCompletionSource<RecallAccess> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void P0(zzau result) {
        RecallAccess response = new RecallAccess(result.b);
        // A TaskCompletionSource completes only once, so calling setResult or setException again
        // throws IllegalStateException.
        taskSource.setResult(response);
    }

    @Override
    public final void a4(Status status) {
        ApiException exception = new ApiException(status);
        taskSource.setException(exception);
    }
}
