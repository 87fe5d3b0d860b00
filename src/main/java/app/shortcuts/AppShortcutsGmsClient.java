package app.shortcuts;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.games.internal.v2.appshortcuts.zzw;
import com.google.android.gms.games.zzd;

/**
 * Connects to the Play Games app shortcuts service and wraps its binder in the service interface.
 */
public final class AppShortcutsGmsClient extends GmsClient {
  public AppShortcutsGmsClient(
          Context context,
          Looper looper,
          ClientSettings clientSettings,
          ConnectionCallbacks callbacks,
          OnConnectionFailedListener onConnectionFailedListener) {
    super(context, looper, 1, clientSettings, callbacks, onConnectionFailedListener);
  }

  @Override
  public IInterface createServiceInterface(IBinder iBinder) {
    // A null binder gives a null service interface.
    if (iBinder == null) {
      return null;
    }
    // The descriptor must match the one returned by getServiceDescriptor(). When the service lives in this process,
    // queryLocalInterface returns the local object, which is used directly.
    IInterface iInterface =
            iBinder.queryLocalInterface("com.google.android.gms.games.internal.v2.appshortcuts.IAppShortcutsService");
    if (iInterface instanceof zzw) {
      return (zzw) iInterface;
    }

    // Otherwise the remote binder is wrapped in a new zzw proxy.
    return new zzw(iBinder);
  }

  @Override
  public Feature[] getApiFeatures() {
    // Must stay in step with the Feature that ShortcutInitializer requires for its call.
    return new Feature[] {com.google.android.gms.games.zzd.b};
  }

  @Override
  public String getServiceDescriptor() {
    // The same descriptor string that createServiceInterface queries.
    return "com.google.android.gms.games.internal.v2.appshortcuts.IAppShortcutsService";
  }

  @Override
  public String getStartServiceAction() {
    // An action string that differs from the descriptor: it has no "v2" segment and ends in
    // ".START".
    return "com.google.android.gms.games.internal.appshortcuts.service.START";
  }

  @Override
  public boolean usesClientTelemetry() {
    return true;
  }
}
