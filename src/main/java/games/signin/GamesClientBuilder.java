/*
 * Api client builder behind GamesConnectClient's GAMES_API. It casts the options to zzq and passes
 * them, along with the context, looper, settings and callbacks, into a new zzx client.
 */
package games.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.games_v2.zzq;
import com.google.android.gms.internal.games_v2.zzx;

public final class GamesClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // GamesConnectClient always supplies zzq options, and any other type would throw
        // ClassCastException here.
        zzq options = (zzq) apiOptions;
        return new zzx(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
    }
}
