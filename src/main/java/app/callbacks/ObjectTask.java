/*
 * Runnable pairing an int with one object kept in a shared payload field. The (g6_2, int)
 * constructor sets selector 0, and run() then calls g6_2.a(payload, number). The (int, j1_2)
 * constructor sets 1, and run() then calls m_2.b(number, payload).
 */
package app.callbacks;

import com.inmobi.media.g6_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.m_2;

public final class ObjectTask implements Runnable {
    public final int number;
    public final Object payload;
    public final int selector;

    public ObjectTask(g6_2 handler, int number) {
        this.selector = 0;
        this.payload = handler;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                g6_2.a((g6_2) this.payload, this.number);
                return;
            default:
                m_2.b(this.number, (j1_2) this.payload);
                return;
        }
    }

    public ObjectTask(int number, j1_2 payload) {
        this.selector = 1;
        this.number = number;
        this.payload = payload;
    }
}
