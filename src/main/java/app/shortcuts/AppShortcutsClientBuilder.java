/*
 * Factory through which the Api defined in GamesAppShortcutsClient creates its
 * AppShortcutsGmsClient connections; the API takes no options.
 */
package app.shortcuts;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Creates instances of {@link AppShortcutsGmsClient}.
 */
public final class AppShortcutsClientBuilder extends Api.AbstractClientBuilder<
        AppShortcutsGmsClient, Api.ApiOptions.NoOptions> {
  @Override
  public AppShortcutsGmsClient buildClient(
          Context context,
          Looper looper,
          ClientSettings settings,
          Api.ApiOptions.NoOptions noOptions,
          ConnectionCallbacks connectionCallbacks,
          OnConnectionFailedListener connectionFailedListener) {
    // The NoOptions argument is not used; context, looper, settings and both callbacks go
    // unchanged to the client constructor.
    return new AppShortcutsGmsClient(context, looper, settings, connectionCallbacks, connectionFailedListener);
  }
}
