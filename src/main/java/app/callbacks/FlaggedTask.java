/*
 * Defers one of two calls that take a target, a flag and a string. The g6_2 constructor sets
 * selector 0, which leads to g6_2.b. The String-first constructor sets 1, which leads to h2_2.c
 * with the arguments reordered as text, flag, target.
 */
package app.callbacks;

import com.inmobi.media.e5_2;
import com.inmobi.media.g6_2;
import com.inmobi.media.h2_2;

public final class FlaggedTask implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int selector;
    public final String text;

    public FlaggedTask(g6_2 target, boolean flag, String text) {
        this.selector = 0;
        this.target = target;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                g6_2.b((g6_2) this.target, this.flag, this.text);
                return;
            default:
                h2_2.c(this.text, this.flag, (e5_2) this.target);
                return;
        }
    }

    public FlaggedTask(String text, boolean flag, e5_2 target) {
        this.selector = 1;
        this.text = text;
        this.flag = flag;
        this.target = target;
    }
}
