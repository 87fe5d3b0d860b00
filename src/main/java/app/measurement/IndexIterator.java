package app.measurement;

import com.google.android.gms.internal.measurement.zzat;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields the positions 0 up to the length minus one of the source string as zzat strings, not the
 * characters.
 */
public final class IndexIterator implements Iterator {
    public final zzat source;
    public int index;

    public IndexIterator(zzat source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        // The length is read on every call, so the bound follows the string held by the source at
        // that moment.
        return this.index < this.source.a.length();
    }

    @Override
    public final Object next() {
        int i = this.index;
        zzat source = this.source;
        if (i < source.a.length()) {
            this.index = i + 1;
            return new zzat(String.valueOf(i));
        }
        throw new NoSuchElementException();
    }
}
