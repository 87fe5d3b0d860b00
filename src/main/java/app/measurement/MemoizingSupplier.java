/*
 * Wraps a zzii supplier so that its zza runs at most once. The first call computes the value under
 * a lock and caches it, and later calls return the cached value. The delegate is dropped after
 * use, and toString shows the delegate or the cached result depending on whether that has
 * happened.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzii;

public final class MemoizingSupplier implements zzii {
    public volatile zzii delegate;
    public volatile boolean initialized;
    public Object value;

    public MemoizingSupplier(zzii delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object zza() {
        // This is double-checked locking. The unlocked read of the volatile flag keeps later calls
        // lock-free, and the second check inside the lock stops two racing threads from both
        // calling the delegate.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    zzii supplier = this.delegate;
                    supplier.getClass();
                    Object result = supplier.zza();
                    // The value is written before the volatile flag is set, which makes the
                    // non-volatile value visible to any thread that later sees the flag as true.
                    this.value = result;
                    this.initialized = true;
                    // If the delegate throws, the flag stays false and the delegate is kept, so
                    // the next call tries again.
                    this.delegate = null;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            StringBuilder sb = new StringBuilder("<supplier that returned ");
            sb.append(this.value);
            sb.append(">");
            obj = sb.toString();
        }
        StringBuilder sb2 = new StringBuilder("Suppliers.memoize(");
        sb2.append(obj);
        sb2.append(")");
        return sb2.toString();
    }
}
