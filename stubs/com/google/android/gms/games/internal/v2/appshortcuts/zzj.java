// Stand-in for Play Games v2's app-shortcut internals, which are not served here: one shortcut of the manifest.
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.os.PersistableBundle;

public final class zzj {
    public final String a;
    public final PersistableBundle b;
    public final Boolean c;
    public final Boolean d;

    public zzj(String id, PersistableBundle extras, Boolean isPinned, Boolean isEnabled) {
        this.a = id;
        this.b = extras;
        this.c = isPinned;
        this.d = isEnabled;
    }
}
