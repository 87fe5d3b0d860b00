/*
 * Iterates over the string held by a zzat and yields each character, wrapped in its own new zzat.
 * For example, "ab" yields "a" and then "b". The position starts at 0 and moves up by one on each
 * call to next.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzat;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharIterator implements Iterator {
    public final zzat source;
    public int index;

    public CharIterator(zzat source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.source.a.length();
    }

    @Override
    public final Object next() {
        int i = this.index;
        zzat source = this.source;
        // The bound is read from the source's current string on every call, and once the index
        // reaches its length next throws NoSuchElementException.
        if (i < source.a.length()) {
            String text = source.a;
            this.index = i + 1;
            return new zzat(String.valueOf(text.charAt(i)));
        }
        throw new NoSuchElementException();
    }
}
