/*
 * Runnable that passes the stored handler to one of three g6_2 static methods chosen by selector.
 */
package app.callbacks;

import com.inmobi.media.g6_2;

public final class HandlerTask implements Runnable {
    public final g6_2 handler;
    public final int selector;

    public HandlerTask(g6_2 handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // 0 calls g6_2.c and 1 calls g6_2.b. Any other value calls g6_2.a.
        switch (selector) {
            case 0:
                g6_2.c(this.handler);
                return;
            case 1:
                g6_2.b(this.handler);
                return;
            default:
                g6_2.a(this.handler);
                return;
        }
    }
}
