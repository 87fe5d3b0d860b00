/*
 * Calling a() starts a thread that reads the app's dynamic and pinned shortcuts from
 * ShortcutManager and keeps the mutable ones whose id starts with "PLAY_GAMES_SERVICES_". If zzu.a
 * yields a value whose c is positive, both manifests go to the service through a
 * GamesAppShortcutsClient read call. Otherwise the code builds an already-completed task holding
 * the id sets of the two manifests. In both cases a zzc holding the same ShortcutManager is
 * attached as the success listener, and it runs on TaskExecutor.INSTANCE.
 */
package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.PersistableBundle;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.internal.v2.appshortcuts.zzb;
import com.google.android.gms.games.internal.v2.appshortcuts.zzc;
import com.google.android.gms.games.internal.v2.appshortcuts.zzg;
import com.google.android.gms.games.internal.v2.appshortcuts.zzh;
import com.google.android.gms.games.internal.v2.appshortcuts.zzj;
import com.google.android.gms.games.internal.v2.appshortcuts.zzl;
import com.google.android.gms.games.internal.v2.appshortcuts.zzs;
import com.google.android.gms.games.internal.v2.appshortcuts.zzu;
import com.google.android.gms.games.zzd;
import com.google.android.gms.internal.games_v2.zzgd;
import com.google.android.gms.internal.games_v2.zzgg;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import games.signin.IndexedListIterator;
import games.signin.TaskExecutor;

/** Initializes shortcuts on a background thread. */
public final class ShortcutInitializer extends zzg {
  public final Context context;

  public ShortcutInitializer(Context context) {
    // Only the application context is kept, so the background thread holds no reference to the
    // context passed in.
    this.context = context.getApplicationContext();
  }

  /**
   * Returns at once, and each call starts a separate thread.
   */
  @Override
  public void a() {
    TaskExecutor executor = TaskExecutor.INSTANCE;
    Runnable runnable =
        () -> {
          Context applicationContext = context;

          zzs appShortcuts = zzu.a(applicationContext);
          ShortcutManager manager = applicationContext.getSystemService(ShortcutManager.class);
          // A shortcut that is both dynamic and pinned shows up in both lists, so it lands in both
          // manifests.
          com.google.android.gms.internal.games_v2.b_2 dynamicManifest =
              collectGamesShortcuts(manager.getDynamicShortcuts());
          com.google.android.gms.internal.games_v2.b_2 pinnedManifest =
              collectGamesShortcuts(manager.getPinnedShortcuts());

          Task task;
          // The service call is made only when zzu.a returned non-null and its c is above zero; on
          // null or c <= 0 no client is created.
          if (appShortcuts != null && appShortcuts.c > 0) {
            GamesAppShortcutsClient client = new GamesAppShortcutsClient(applicationContext);
            TaskApiCall.Builder builder = TaskApiCall.builder();
            // Requires the same feature zzd.b that AppShortcutsGmsClient reports from getApiFeatures().
            builder.setMethodKey(6744);
            builder.setFeatures(new Feature[] {zzd.b});
            // The call is built so that no automatic resolution is tried when the service lacks
            // the feature.
            builder.setAutoResolveMissingFeatures(false);
            builder.run(
                new zzl(client, appShortcuts, dynamicManifest, pinnedManifest));
            // zzb receives both manifests and runs on the executor after the read call ends.
            task = client.doRead(builder.build()).continueWith(executor, new zzb(dynamicManifest, pinnedManifest));
          } else {
            // In this fallback path both manifests are reduced to their ids, and b_2.e fills the
            // other two zzh slots.
            com.google.android.gms.internal.games_v2.b_2 dynamicIds = buildIdSet(dynamicManifest);
            IndexedListIterator listIterator = zzgg.b;
            task =
                Tasks.forResult(
                    new zzh(
                        dynamicIds,
                        com.google.android.gms.internal.games_v2.b_2.e,
                        buildIdSet(pinnedManifest),
                        com.google.android.gms.internal.games_v2.b_2.e));
          }
          // Only success is handled here; a failed task gets no listener from this code.
          task.addOnSuccessListener(executor, new zzc(manager));
        };
    new Thread(runnable, "initialize-shortcuts").start();
  }

  /**
   * Builds a set containing all non-null ids from the given manifest.
   */
  public static com.google.android.gms.internal.games_v2.b_2 buildIdSet(zzgg manifest) {
    zzgd idSet = new zzgd();
    int n = manifest.size();
    for (int i = 0; i < n; i++) {
      // The cast requires that every element is a zzj, which holds for manifests built by
      // collectGamesShortcuts.
      zzj shortcut = (zzj) manifest.get(i);
      String id = shortcut.a;
      if (id != null) {
        idSet.a(id);
      }
    }
    return idSet.b();
  }

  /**
   * Extracts all mutable Google Play Games shortcuts from the list of all app shortcuts into a manifest.
   */
  public static com.google.android.gms.internal.games_v2.b_2 collectGamesShortcuts(List list) {
      zzgd manifest = new zzgd();

    for (ShortcutInfo shortcutInfo : (List<ShortcutInfo>) list) {
      // Both checks must pass. For example, a mutable "PLAY_GAMES_SERVICES_1" is kept, while an
      // immutable shortcut or one with the id "settings" is skipped.
      if (!shortcutInfo.isImmutable()
          && shortcutInfo.getId().startsWith("PLAY_GAMES_SERVICES_")) {
        String id = shortcutInfo.getId();
        PersistableBundle args = shortcutInfo.getExtras();
        Boolean isPinned = shortcutInfo.isPinned();
        Boolean isEnabled = shortcutInfo.isEnabled();
        manifest.a(new zzj(id, args, isPinned, isEnabled));
      }
    }

    return manifest.b();
  }
}
