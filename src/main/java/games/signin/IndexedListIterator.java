/*
 * Bidirectional list iterator over a zzgg list, with a cursor index kept between 0 and a size read
 * once at construction. next reads at the cursor and then advances it, while previous steps back
 * and then reads, so calling one after the other returns the same element. The public ListIterator
 * methods delegate to the *Item helpers.
 */
package games.signin;

import com.google.android.gms.internal.games_v2.zzfv;
import com.google.android.gms.internal.games_v2.zzgg;
import com.google.android.gms.internal.games_v2.zzgj;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends zzgj {

    /** The size of the list this iterator is iterating over. */
    public final int size;

    /** Index of element to be returned by subsequent call to next. */
    public int index;

    public final zzgg list;

    public IndexedListIterator(zzgg list, int start) {
        super();
        int size = list.size();
        // start is passed together with the list size before it is stored as the cursor.
        zzfv.b(start, size);
        // Because size is captured here, elements added to or removed from the list later are not
        // reflected in hasNext.
        this.size = size;
        this.index = start;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return hasNextItem();
    }

    @Override
    public final boolean hasPrevious() {
        return hasPreviousItem();
    }

    @Override
    public final Object next() {
        return nextItem();
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        return previousItem();
    }

    @Override
    public final int previousIndex() {
        // This is -1 when the cursor is at 0.
        return index - 1;
    }

    public final Object nextItem() {
        if (!hasNextItem()) {
            throw new NoSuchElementException();
        }
        // For example, with size 2 and start 0, next returns element 0 and sets the index to 1,
        // then element 1 and sets it to 2, after which hasNext is false.
        return list.get(index++);
    }

    public final Object previousItem() {
        if (!hasPreviousItem()) {
            throw new NoSuchElementException();
        }
        // Continuing that example from index 2, previous returns element 1 and sets the index back
        // to 1.
        return list.get(--index);
    }

    public final boolean hasNextItem() {
        return index < size;
    }

    public final boolean hasPreviousItem() {
        return index > 0;
    }
}
