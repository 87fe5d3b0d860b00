/*
 * Completes the task when g4 gets an Intent and fails it with API_NOT_CONNECTED when g4 gets null;
 * M4 keeps the DEVELOPER_ERROR failure from ShortcutCallback.
 */
package app.shortcuts;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ShortcutIntentCallback extends ShortcutCallback {
  public ShortcutIntentCallback(TaskCompletionSource taskCompletionSource) {
    super(taskCompletionSource);
  }

  @Override
  public void g4(Intent intent) {
    // The trySet calls leave a task that is already completed unchanged, so the first outcome
    // wins.
    if (intent == null) {
      Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED, null, null);
      taskSource.trySetException(ApiExceptionUtil.fromStatus(status));
    } else {
      taskSource.trySetResult(intent);
    }
  }
}
