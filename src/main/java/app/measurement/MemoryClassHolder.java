/*
 * Exposes the libcore.io.Memory class object through a static getter.
 */
package app.measurement;

import libcore.io.Memory;

public final class MemoryClassHolder {
    public static final int ZERO = 0;

    static {
        Class cls = Memory.class;
    }

    public static Class getMemoryClass() {
        return Memory.class;
    }
}
