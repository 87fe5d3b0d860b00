// Stand-in for Play Games v2's internal games_v2 library, which is not served here: the sign-in remote call; it keeps the client and the request and calls no service.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class zzt implements RemoteCall<Object, Object> {
    public final zzs a;
    public final zzy b;

    public zzt(zzs client, zzy request) {
        this.a = client;
        this.b = request;
    }

    @Override
    public void accept(Object client, Object taskSource) {
    }
}
