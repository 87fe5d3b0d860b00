/*
 * Runnable that passes the stored handler and string to g6_2.c when selector is 0, or to g6_2.b
 * for any other value.
 */
package app.callbacks;

import com.inmobi.media.g6_2;

public final class StringActionTask implements Runnable {
    public final g6_2 handler;
    public final int selector;
    public final String value;

    public StringActionTask(g6_2 handler, String value, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                g6_2.c(this.handler, this.value);
                return;
            default:
                g6_2.b(this.handler, this.value);
                return;
        }
    }
}
