/*
 * Runnable that calls m1_2.d on the model when selector is 0 and m1_2.e for any other value.
 */
package app.callbacks;

import com.inmobi.media.m1_2;

public final class ModelActionTask implements Runnable {
    public final m1_2 model;
    public final int selector;

    public ModelActionTask(m1_2 model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                m1_2.d(this.model);
                return;
            default:
                m1_2.e(this.model);
                return;
        }
    }
}
