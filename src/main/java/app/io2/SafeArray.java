package app.io2;

/**
 * A buffer's backing array with the buffer's offset (a) and limit (b) in it.
 */
final class SafeArray {
    final int a;
    final int b;
    final byte[] c;

    SafeArray(byte[] c, int a, int b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }
}
