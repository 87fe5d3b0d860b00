// Stand-in for Play Games v2's app-shortcut internals, which are not served here: the remote callback that receives loaded shortcuts or an intent.
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.content.Intent;

public abstract class zzx {
    public abstract void M4(zzh shortcuts);

    public abstract void g4(Intent intent);
}
