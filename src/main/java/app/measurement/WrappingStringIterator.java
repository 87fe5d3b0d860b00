/*
 * Adapts an iterator of Strings into one that yields a new zzat for each element, in the same
 * order. A non-String element fails with a ClassCastException in next.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzat;

import java.util.Iterator;

public final class WrappingStringIterator implements Iterator {
    public final Iterator iterator;

    public WrappingStringIterator(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return new zzat((String) this.iterator.next());
    }
}
