/*
 * Runnable whose selector picks one static no-argument call: 0 runs g5_2.c, 1 runs o2_2.a, and any
 * other value runs o3_2.I.
 */
package app.callbacks;

import com.inmobi.media.g5_2;
import com.inmobi.media.o2_2;
import com.inmobi.media.o3_2;

public final class SdkStartTask implements Runnable {
    public final int selector;

    public SdkStartTask(int selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                g5_2.c();
                return;
            case 1:
                o2_2.a();
                return;
            default:
                o3_2.I();
                return;
        }
    }
}
