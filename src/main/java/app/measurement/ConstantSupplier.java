/*
 * A zzii supplier that hands back the object it was built with on every zza call. Two suppliers
 * are equal when their instances are equal, and toString prints the instance inside
 * "Suppliers.ofInstance(...)".
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzii;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Serializable, zzii {
    public final Object instance;

    public ConstantSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier constantSupplier = (ConstantSupplier) obj;
            Object obj2 = this.instance;
            Object obj3 = constantSupplier.instance;
            // A null instance equals only another null instance.
            if (obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object zza() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array so that a null instance is handled: a null instance gives 31
        // (31 * 1 + 0), and otherwise the result is 31 plus the instance's own hash code.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.ofInstance(");
        sb.append(this.instance);
        sb.append(")");
        return sb.toString();
    }
}
