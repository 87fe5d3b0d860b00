/*
 * Api client builder that turns the framework's context, looper, client settings and connection
 * callbacks into a new zzfm client. The options object is cast but never passed on.
 */
package games.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.games_v2.zzfm;

public final class GamesAuthClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options must be NoOptions, or the cast throws ClassCastException, even though the
        // value goes unused.
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) apiOptions;
        return new zzfm(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
