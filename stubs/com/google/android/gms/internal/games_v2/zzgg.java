// Stand-in for Play Games v2's internal games_v2 library, which is not served here: the immutable list, with the iterator over the empty list.
package com.google.android.gms.internal.games_v2;

import games.signin.IndexedListIterator;

public abstract class zzgg {
    public static final IndexedListIterator b = new IndexedListIterator(new b_2(new Object[0]), 0);

    public abstract int size();

    public abstract Object get(int index);
}
