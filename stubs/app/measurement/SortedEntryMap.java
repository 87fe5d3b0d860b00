// Stands in for protobuf-lite's small sorted map, as the measurement SDK carries it.
package app.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SortedEntryMap {
    public static int flags;
    public final List entries = new ArrayList();
    public final Map overflowEntries = new TreeMap();
    public boolean immutable;

    public void ensureMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Skips protobuf's mutability check and overflow refill.
     */
    public Object removeEntryAt(int i) {
        return ((Map.Entry) entries.remove(i)).getValue();
    }
}
