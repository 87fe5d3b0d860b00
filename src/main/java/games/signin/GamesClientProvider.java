/*
 * Implements ClientProvider by building a new GamesConnectClient on every createClient call,
 * without caching. The client is bound to the activity from activityHolder when one is returned.
 * Both branches use clientFactory.c, cast to zzq, as the options.
 */
package games.signin;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.games.internal.zzg;
import com.google.android.gms.internal.games_v2.zzq;

public final class GamesClientProvider implements ClientProvider {
    public final Application application;
    public final zzg activityHolder;
    public final androidx.appcompat.widget.m_2 clientFactory;

    public GamesClientProvider(Application application, zzg activityHolder, androidx.appcompat.widget.m_2 clientFactory) {
        this.application = application;
        this.activityHolder = activityHolder;
        this.clientFactory = clientFactory;
    }

    @Override
    public final GamesConnectClient createClient() {
        // Falls back to the application held by the factory when no activity is current.
        Activity activity = activityHolder.a();
        if (activity != null) {
            // A value in clientFactory.c that is not a zzq throws ClassCastException in either
            // branch.
            return new GamesConnectClient(activity, (zzq) clientFactory.c);
        } else {
            // clientFactory.b must be an Application for this cast to succeed.
            return new GamesConnectClient((Application) clientFactory.b, (zzq) clientFactory.c);
        }
    }
}
