/*
 * Runnable that calls e9_2.C on the stored host when mode is 0 and e9_2.B for any other mode.
 */
package app.callbacks;

import com.inmobi.media.e9_2;

public final class SelectorRunnable implements Runnable {
    public final int mode;
    public final e9_2 host;

    public SelectorRunnable(e9_2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                e9_2.C(host);
                return;
            default:
                e9_2.B(host);
                return;
        }
    }
}
