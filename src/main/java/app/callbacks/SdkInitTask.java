/*
 * Runnable whose selector picks one of four static no-argument calls: 0 runs h2_2.a, 1 runs
 * ld_2.g, 2 runs o3_2.E, and any other value runs InMobiUnifiedIdService.a.
 */
package app.callbacks;

import com.inmobi.media.h2_2;
import com.inmobi.media.ld_2;
import com.inmobi.media.o3_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

public final class SdkInitTask implements Runnable {
    public final int selector;

    public SdkInitTask(int selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                h2_2.a();
                return;
            case 1:
                ld_2.g();
                return;
            case 2:
                o3_2.E();
                return;
            default:
                InMobiUnifiedIdService.a();
                return;
        }
    }
}
