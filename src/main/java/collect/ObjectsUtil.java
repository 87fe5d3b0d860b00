/*
 * Null-tolerant equality and varargs hashing, both delegating to java.util.Objects.
 */
package collect;

import java.util.Objects;

public final class ObjectsUtil {
    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hashAll(Object... objArr) {
        return Objects.hash(objArr);
    }
}
