// Stand-in for Play Games v2's app-shortcut internals, which are not served here: the remote call that loads shortcuts; it keeps its arguments and calls no service.
package com.google.android.gms.games.internal.v2.appshortcuts;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.games_v2.b_2;

public final class zzl implements RemoteCall<Object, Object> {
    public final GoogleApi a;
    public final zzs b;
    public final b_2 c;
    public final b_2 d;

    public zzl(GoogleApi client, zzs service, b_2 dynamicManifest, b_2 pinnedManifest) {
        this.a = client;
        this.b = service;
        this.c = dynamicManifest;
        this.d = pinnedManifest;
    }

    @Override
    public void accept(Object client, Object taskSource) {
    }
}
