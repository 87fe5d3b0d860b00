// Stand-in for Play Games v2's app-shortcut internals, which are not served here: the shortcut initializer that does nothing.
package com.google.android.gms.games.internal.v2.appshortcuts;

public class zzg {
    public void a() {
    }
}
