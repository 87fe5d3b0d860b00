// Stand-in for Play Games v2's app-shortcut internals, which are not served here: the step that follows the service's load; it keeps the manifests and hands back the
// loaded shortcuts.
package com.google.android.gms.games.internal.v2.appshortcuts;

import com.google.android.gms.internal.games_v2.b_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class zzb implements Continuation<Object, Object> {
    public final b_2 a;
    public final b_2 b;

    public zzb(b_2 dynamicManifest, b_2 pinnedManifest) {
        this.a = dynamicManifest;
        this.b = pinnedManifest;
    }

    @Override
    public Object then(Task<Object> task) {
        return task.getResult();
    }
}
