// Stand-in for Play Games v2's app-shortcut internals, which are not served here: the app shortcuts service's description (c: its version).
package com.google.android.gms.games.internal.v2.appshortcuts;

public final class zzs {
    public int c;
}
