package tasks;

import android.content.pm.PackageManager;

import androidx.profileinstaller.ProfileInstallReceiver;

/**
 * The constructor accepts ProfileInstallReceiver.a_2 but stores it as b_2.c_2. When run, it
 * forwards the code and the package lookup exception unchanged.
 */
public final class ReceiverResultTask implements Runnable {
    public final androidx.profileinstaller.b_2.c_2 target;
    public final int code;
    public final Object error;

    public ReceiverResultTask(ProfileInstallReceiver.a_2 callback, int i, PackageManager.NameNotFoundException nameNotFoundException) {
        this.target = callback;
        this.code = i;
        this.error = nameNotFoundException;
    }

    @Override
    public final void run() {
        this.target.a(this.code, this.error);
    }
}
