/*
 * Delivers a stored result code and payload when run, passing both to onResultReceived on the
 * target's c field.
 */
package tasks;

import java.io.Serializable;

public final class InstallResultTask implements Runnable {
    public final androidx.profileinstaller.a_2 target;
    public final int code;
    public final Object payload;

    public InstallResultTask(androidx.profileinstaller.a_2 target, int i, Serializable serializable) {
        this.target = target;
        this.code = i;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        androidx.profileinstaller.a_2 installer = this.target;
        installer.c.onResultReceived(this.code, this.payload);
    }
}
