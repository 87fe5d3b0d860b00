// Stand-in for Play Games v2's app-shortcut internals, which are not served here: the step that applies the loaded shortcuts to the shortcut manager; it records the
// shortcuts it is given.
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.content.pm.ShortcutManager;

import com.google.android.gms.tasks.OnSuccessListener;

public final class zzc implements OnSuccessListener<Object> {
    public static volatile Object applied;

    public final ShortcutManager a;

    public zzc(ShortcutManager manager) {
        this.a = manager;
    }

    @Override
    public void onSuccess(Object shortcuts) {
        applied = shortcuts;
    }
}
