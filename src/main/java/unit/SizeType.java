package unit;

/**
 * Unit types of a packed text size.
 */
public final class SizeType {
    public static boolean matches(long type, long other) {
        return type == other;
    }
}
