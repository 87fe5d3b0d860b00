/*
 * Runnable whose selector picks one static no-argument call: 0 runs gb_2.a, 1 runs o3_2.G, and any
 * other value runs we_2.b.
 */
package app.callbacks;

import com.inmobi.media.gb_2;
import com.inmobi.media.o3_2;
import com.inmobi.media.we_2;

public final class SdkStopTask implements Runnable {
    public final int selector;

    public SdkStopTask(int selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                gb_2.a();
                return;
            case 1:
                o3_2.G();
                return;
            default:
                we_2.b();
                return;
        }
    }
}
