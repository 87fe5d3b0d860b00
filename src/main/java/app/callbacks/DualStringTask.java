/*
 * Runnable that calls one of three g6_2 static methods with the stored handler and two strings,
 * choosing the method by selector when run.
 */
package app.callbacks;

import com.inmobi.media.g6_2;

public final class DualStringTask implements Runnable {
    public final g6_2 handler;
    public final int selector;
    public final String second;
    public final String viewId;

    public DualStringTask(g6_2 handler, String second, String viewId, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.second = second;
        this.viewId = viewId;
    }

    @Override
    public final void run() {
        // 0 picks g6_2.b and 1 picks g6_2.d. Any other value, including negatives, picks g6_2.c.
        switch (selector) {
            case 0:
                g6_2.b(this.handler, this.second, this.viewId);
                return;
            case 1:
                g6_2.d(this.handler, this.second, this.viewId);
                return;
            default:
                g6_2.c(this.handler, this.second, this.viewId);
                return;
        }
    }
}
