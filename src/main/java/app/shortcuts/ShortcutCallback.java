package app.shortcuts;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.games.internal.v2.appshortcuts.zzh;
import com.google.android.gms.games.internal.v2.appshortcuts.zzx;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Base callback that reports results back to the given {@link TaskCompletionSource}.
 *
 * <p>Results that are not handled by a subclass fail the task with status 10.
 */
public class ShortcutCallback extends zzx {
    /**
     * Each callback settles this one source, and subclasses override only the result they expect.
     */
    public final TaskCompletionSource taskSource;

    public ShortcutCallback(TaskCompletionSource taskCompletionSource) {
        taskSource = taskCompletionSource;
    }

    /**
     * Unexpected results fail the task with status 10 instead of leaving it pending forever. The
     * same applies to g4 below.
     */
    @Override
    public void M4(zzh shortcuts) {
        Status status = new Status(CommonStatusCodes.DEVELOPER_ERROR, null, null);
        taskSource.trySetException(ApiExceptionUtil.fromStatus(status));
    }

    @Override
    public void g4(Intent intent) {
        Status status = new Status(CommonStatusCodes.DEVELOPER_ERROR, null, null);
        taskSource.trySetException(ApiExceptionUtil.fromStatus(status));
    }
}
