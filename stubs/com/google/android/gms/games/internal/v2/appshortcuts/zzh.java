// Stand-in for Play Games v2's app-shortcut internals, which are not served here: the loaded shortcuts, which keep the four lists they are given.
package com.google.android.gms.games.internal.v2.appshortcuts;

import com.google.android.gms.internal.games_v2.b_2;

public final class zzh {
    public final b_2 a;
    public final b_2 b;
    public final b_2 c;
    public final b_2 d;

    public zzh(b_2 a, b_2 b, b_2 c, b_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
