/*
 * Runnable that calls one of two g6_2 static methods with a handler and two strings captured at
 * construction.
 */
package app.callbacks;

import com.inmobi.media.g6_2;

public final class DualStringActionTask implements Runnable {
    public final g6_2 handler;
    public final int selector;
    public final String second;
    public final String value;

    public DualStringActionTask(g6_2 handler, String second, String value, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.second = second;
        this.value = value;
    }

    @Override
    public final void run() {
        // Selector 0 calls g6_2.e, and every other value calls g6_2.a. Both get the same three
        // arguments in the same order.
        switch (selector) {
            case 0:
                g6_2.e(this.handler, this.second, this.value);
                return;
            default:
                g6_2.a(this.handler, this.second, this.value);
                return;
        }
    }
}
