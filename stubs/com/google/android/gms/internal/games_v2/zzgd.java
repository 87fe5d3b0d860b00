// Stand-in for Play Games v2's internal games_v2 library, which is not served here: the immutable list's builder.
package com.google.android.gms.internal.games_v2;

import java.util.ArrayList;

public final class zzgd {
    public final ArrayList<Object> items = new ArrayList<>();

    public void a(Object item) {
        items.add(item);
    }

    public b_2 b() {
        return new b_2(items.toArray());
    }
}
