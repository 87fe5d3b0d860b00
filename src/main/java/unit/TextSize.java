package unit;

/**
 * A text size packed in a long: the unit type in bits 32 to 39, the value's float bits in the low
 * 32 bits.
 */
public final class TextSize {
    /**
     * The unit type: 0 unspecified, 4294967296L sp, 8589934592L em.
     */
    public static long rawType(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float rawValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
