/*
 * Defers one of two static calls until run() is invoked, letting both call shapes share one
 * Runnable type. Each constructor stores its arguments in the untyped first, second and third
 * fields and fixes selector, and run() casts the fields back to the types that constructor took.
 */
package app.callbacks;

import com.inmobi.media.e5_2;
import com.inmobi.media.g9_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.h9_2;
import com.inmobi.media.j9_2;
import com.inmobi.media.w1_2;

public final class ComplexTask implements Runnable {
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * Set only by the constructors: 1 for the e5_2 form and 0 for the h9_2 form. The casts in
     * run() are only valid when selector matches the constructor that filled the fields.
     */
    public final int selector;
    public final Object third;

    public ComplexTask(e5_2 first, String second, boolean flag, w1_2 third) {
        this.selector = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                g9_2.a((h9_2) this.first, this.flag, (g9_2) this.second, (j9_2) this.third);
                return;
            default:
                h2_2.a((e5_2) this.first, (String) this.second, this.flag, (w1_2) this.third);
                return;
        }
    }

    public ComplexTask(h9_2 first, boolean flag, g9_2 second, j9_2 third) {
        this.selector = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }
}
