// Stand-in for Play Games v2's internal games_v2 library, which is not served here: the games connect client; it keeps its options and binds to no service.
package com.google.android.gms.internal.games_v2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class zzx extends GmsClient<IInterface> {
    public final zzq a;

    public zzx(Context context, Looper looper, ClientSettings clientSettings, zzq options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 1, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.a = options;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // Gives no interface, unlike a real GmsClient subclass, which wraps the binder.
        return null;
    }

    @Override
    protected String getServiceDescriptor() {
        return "";
    }

    @Override
    protected String getStartServiceAction() {
        return "";
    }
}
