package games.signin;

import com.google.android.gms.internal.games_v2.zzs;

/**
 * Builds a games client on demand.
 */
public interface ClientProvider {
    /**
     * Builds the client when this is called, not when the provider is made.
     */
    zzs createClient();
}
