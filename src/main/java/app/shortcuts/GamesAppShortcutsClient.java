/*
 * Defines one Api named "GamesAppShortcuts.API", built once from an AppShortcutsClientBuilder and
 * a new client key, and makes GoogleApi clients bound to it with no options and default settings.
 */
package app.shortcuts;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class GamesAppShortcutsClient extends GoogleApi {
    public static final Api api;


    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        AppShortcutsClientBuilder clientBuilder = new AppShortcutsClientBuilder();
        api = new Api<>("GamesAppShortcuts.API", clientBuilder, clientKey);
    }

    /**
     * The Activity and Context constructors differ only in which one is handed to GoogleApi.
     */
    public GamesAppShortcutsClient(Activity activity) {
        super(activity, api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public GamesAppShortcutsClient(Context context) {
        super(context, api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
