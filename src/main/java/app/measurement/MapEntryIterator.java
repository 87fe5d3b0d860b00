/*
 * Iterates a SortedEntryMap by walking its entries list by index first, then the overflowEntries
 * map through a lazily created iterator. index is the position of the last element returned and
 * starts at -1. Once index passes the list size, next() draws from the overflow iterator, and
 * remove() deletes through the owner so the list and index stay consistent.
 */
package app.measurement;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public boolean canRemove;
    public int index;
    public Iterator overflowIterator;
    public final SortedEntryMap owner;

    public MapEntryIterator(SortedEntryMap map) {
        this.owner = map;
        index = -1;
    }

    public final Iterator getOverflowIterator() {
        if (overflowIterator == null) {
            overflowIterator = owner.overflowEntries.entrySet().iterator();
        }
        return overflowIterator;
    }

    @Override
    public final boolean hasNext() {
        int i = index;
        // Example: with 2 list entries and index 1, i+1 is 2, so the result depends only on the
        // overflow side. An empty overflow map answers false without creating that iterator.
        if (i + 1 >= owner.entries.size() && (owner.overflowEntries.isEmpty() || !getOverflowIterator().hasNext())) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        canRemove = true;
        // index keeps growing past the list size while overflow entries are consumed, so every
        // later call keeps taking the overflow branch.
        int i = index + 1;
        index = i;
        if (i < this.owner.entries.size()) {
            return (Map.Entry) this.owner.entries.get(index);
        }
        return (Map.Entry) getOverflowIterator().next();
    }

    @Override
    public final void remove() {
        // next() sets canRemove and this clears it, so a second remove without a next() in between
        // throws.
        if (canRemove) {
            canRemove = false;
            int flags = SortedEntryMap.flags;
            this.owner.ensureMutable();
            if (index < this.owner.entries.size()) {
                SortedEntryMap map = this.owner;
                int i = index;
                // step back so the entry shifted into this slot is returned next
                index = i - 1;
                map.removeEntryAt(i);
                return;
            }
            getOverflowIterator().remove();
            return;
        }
        throw new IllegalStateException("remove() was called before next()");
    }
}
