// Stand-in for Play Games v2's app-shortcut internals, which are not served here: the proxy that wraps the app shortcuts service's binder.
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.os.IBinder;
import android.os.IInterface;

public final class zzw implements IInterface {
    public final IBinder a;

    public zzw(IBinder binder) {
        this.a = binder;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
