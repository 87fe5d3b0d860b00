// Stand-in for Play Games v2's internal games_v2 library, which is not served here: the immutable list over an array, and the empty list.
package com.google.android.gms.internal.games_v2;

public final class b_2 extends zzgg {
    public static final b_2 e = new b_2(new Object[0]);

    public final Object[] items;

    public b_2(Object[] items) {
        this.items = items;
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }
}
