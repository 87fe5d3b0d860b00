// Stand-in for Play Games v2's internal games_v2 library, which is not served here: the list iterator that cannot change its list.
package com.google.android.gms.internal.games_v2;

import java.util.ListIterator;

public abstract class zzgj implements ListIterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
