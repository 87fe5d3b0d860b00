/*
 * Runnable that calls e4_2.a on the stored target with the stored flag, always passing null as the
 * middle argument.
 */
package app.callbacks;

import com.inmobi.media.e4_2;

public final class FlagRunnable implements Runnable {
    public final boolean flag;
    public final e4_2 target;

    public FlagRunnable(e4_2 target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        e4_2.a(this.target, null, this.flag);
    }
}
