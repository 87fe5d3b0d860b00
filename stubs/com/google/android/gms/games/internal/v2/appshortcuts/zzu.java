// Stand-in for Play Games v2's app-shortcut internals, which are not served here: the look-up of the app shortcuts service; no service is installed here.
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.content.Context;

public final class zzu {
    public static zzs a(Context context) {
        return null;
    }
}
