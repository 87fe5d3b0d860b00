package games.signin;

import android.content.ContextWrapper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.internal.games_v2.zzq;
import com.google.android.gms.internal.games_v2.zzs;
import com.google.android.gms.internal.games_v2.zzt;
import com.google.android.gms.internal.games_v2.zzy;

import tasks.SignInTask;

/**
 * Client for the games connect API; every instance shares one API definition.
 */
public final class GamesConnectClient extends GoogleApi implements zzs {
    public static final Api GAMES_API;

    static {
        Api.ClientKey key = new Api.ClientKey<>();
        GamesClientBuilder clientBuilder = new GamesClientBuilder();
        GAMES_API = new Api<>("GamesConnect.API", clientBuilder, key);
    }

    public GamesConnectClient(ContextWrapper context, zzq options) {
        // The context may be an activity or the application; see GamesClientProvider.
        super(context, GAMES_API, options, Settings.b);
    }

    public final SignInTask signIn(zzy request, boolean isInteractive) {
        TaskApiCall.Builder builder = TaskApiCall.a();
        builder.a = new zzt(this, request);
        // Fixed method key that identifies this call.
        builder.d = 6737;
        builder.b = isInteractive;
        d_2 call = builder.a();
        // Interactive requests use call kind 1, others kind 2.
        if (isInteractive) {
            return c(1, call);
        } else {
            return c(2, call);
        }
    }
}
