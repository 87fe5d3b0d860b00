/*
 * GoogleApi subclass for the GamesConnect API, whose clients GamesClientBuilder builds. signIn
 * wraps a zzt operation for the request in a TaskApiCall and submits it, returning the resulting
 * Task. Whether the request is interactive decides both how missing features are handled and which
 * submission path is used.
 */
package games.signin;

import android.content.ContextWrapper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.games_v2.zzq;
import com.google.android.gms.internal.games_v2.zzs;
import com.google.android.gms.internal.games_v2.zzt;
import com.google.android.gms.internal.games_v2.zzy;

import com.google.android.gms.tasks.Task;

public final class GamesConnectClient extends GoogleApi implements zzs {
    public static final Api GAMES_API;

    static {
        // The key and the Api are created once, in the static initializer, so every instance
        // shares the same Api definition and client key.
        Api.ClientKey key = new Api.ClientKey<>();
        GamesClientBuilder clientBuilder = new GamesClientBuilder();
        GAMES_API = new Api<>("GamesConnect.API", clientBuilder, key);
    }

    public GamesConnectClient(ContextWrapper context, zzq options) {
        // The options are forwarded to GamesClientBuilder, which casts them back to zzq.
        super(context, GAMES_API, options, Settings.DEFAULT_SETTINGS);
    }

    public final Task signIn(zzy request, boolean isInteractive) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.run(new zzt(this, request));
        // Every sign-in call uses this same fixed method key.
        builder.setMethodKey(6737);
        // Missing features are resolved automatically only for interactive requests.
        builder.setAutoResolveMissingFeatures(isInteractive);
        TaskApiCall call = builder.build();
        // Interactive requests use call kind 1, others kind 2.
        if (isInteractive) {
            return doWrite(call);
        } else {
            return doBestEffortWrite(call);
        }
    }
}
