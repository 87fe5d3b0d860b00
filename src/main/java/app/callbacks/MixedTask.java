/*
 * Runnable with two call shapes sharing untyped fields. The (t7_2.c_2, t7_2, boolean) constructor
 * sets selector 1 and leads to t7_2.c_2.a with the arguments in that order. The (g6_2, boolean,
 * String) constructor sets 0 and leads to g6_2.a. Only the selector keeps each cast in run()
 * matching what was stored.
 */
package app.callbacks;

import com.inmobi.media.g6_2;
import com.inmobi.media.t7_2;

public final class MixedTask implements Runnable {
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final int selector;

    public MixedTask(t7_2.c_2 first, t7_2 second, boolean flag) {
        this.selector = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                g6_2.a((g6_2) this.first, this.flag, (String) this.second);
                return;
            default:
                t7_2.c_2.a((t7_2.c_2) this.first, (t7_2) this.second, this.flag);
                return;
        }
    }

    public MixedTask(g6_2 first, boolean flag, String second) {
        this.selector = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }
}
