/*
 * Gives a read-only ListIterator over the list inside a zzmt, starting at a chosen position.
 * Navigation calls pass straight to the underlying iterator, while add, remove and set always
 * throw UnsupportedOperationException, so the list cannot be changed through it.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzmt;

import java.util.ListIterator;

public final class ImmutableListIterator implements ListIterator {
    public final ListIterator delegate;

    public ImmutableListIterator(zzmt list, int i) {
        // The starting index is handed to listIterator, so the first next call returns the element
        // at i, and previous returns the one before it.
        this.delegate = list.a.listIterator(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        // Elements are cast to String, so a list holding anything else fails with a
        // ClassCastException here or in previous.
        return (String) this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String) this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
