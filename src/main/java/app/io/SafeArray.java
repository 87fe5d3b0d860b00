package app.io;

/**
 * A buffer's backing array with the buffer's offset and limit in it.
 */
final class SafeArray {
    final int offset;
    final int limit;
    final byte[] array;

    /**
     * Keeps the array itself, not a copy. offset and limit are stored unchecked.
     */
    SafeArray(byte[] array, int offset, int limit) {
        this.array = array;
        this.offset = offset;
        this.limit = limit;
    }
}
