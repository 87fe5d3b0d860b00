/*
 * Completes the task with the zzh passed to M4, or fails it with API_NOT_CONNECTED when that
 * argument is null; g4 still fails with DEVELOPER_ERROR from ShortcutCallback.
 */
package app.shortcuts;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.games.internal.v2.appshortcuts.zzh;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ShortcutLoadCallback extends ShortcutCallback {
  public ShortcutLoadCallback(TaskCompletionSource taskCompletionSource) {
    super(taskCompletionSource);
  }

  @Override
  public void M4(zzh shortcuts) {
    // A null result counts as a failure and never as an empty result.
    if (shortcuts == null) {
      Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED, null, null);
      taskSource.trySetException(ApiExceptionUtil.fromStatus(status));
    } else {
      taskSource.trySetResult(shortcuts);
    }
  }
}
