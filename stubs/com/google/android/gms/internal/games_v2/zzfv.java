// Stand-in for Play Games v2's internal games_v2 library, which is not served here: its preconditions.
package com.google.android.gms.internal.games_v2;

public final class zzfv {
    /** Checks that index is a position in a list of the given size, from zero to size. */
    public static int b(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }
}
