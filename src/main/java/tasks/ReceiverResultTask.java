package tasks;

import android.content.pm.PackageManager;

import androidx.profileinstaller.ProfileInstaller;

/**
 * The constructor takes ProfileInstaller.DiagnosticsCallback and stores it as target. When run, it
 * forwards the code and the package lookup exception unchanged.
 */
public final class ReceiverResultTask implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback target;
    public final int code;
    public final Object error;

    public ReceiverResultTask(ProfileInstaller.DiagnosticsCallback callback, int i, PackageManager.NameNotFoundException nameNotFoundException) {
        this.target = callback;
        this.code = i;
        this.error = nameNotFoundException;
    }

    @Override
    public final void run() {
        this.target.onResultReceived(this.code, this.error);
    }
}
