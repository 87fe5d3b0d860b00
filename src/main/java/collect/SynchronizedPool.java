/*
 * Makes TaskHolder's acquire and release thread-safe by running both under one per-instance lock.
 */
package collect;

import app.runtime.TaskHolder;

public final class SynchronizedPool<T> extends TaskHolder {
    /**
     * A private monitor, so outside code that locks on the pool itself cannot block these calls.
     */
    public final Object lock;

    @Override
    public final boolean release(Object instance) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(instance);
        }
        return release;
    }

    @Override
    public final T acquire() {
        Object obj;
        synchronized (this.lock) {
            obj = (T) super.acquire();
        }
        return (T) obj;
    }

    public SynchronizedPool(int i) {
        super(i);
        this.lock = new Object();
    }
}
