/*
 * Covers the Play Games app-shortcuts helpers on Robolectric: the client builder's service
 * interface, ShortcutInitializer loading dynamic shortcuts, and two callbacks that complete a
 * TaskCompletionSource. Each callback completes its task for one kind of reply and fails it with
 * ApiException status 10 for the other kind.
 */
package app.shortcuts

import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.games.internal.v2.appshortcuts.zzc
import com.google.android.gms.games.internal.v2.appshortcuts.zzh
import com.google.android.gms.games.internal.v2.appshortcuts.zzw
import com.google.android.gms.internal.games_v2.b_2
import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppShortcutsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Copies a b_2 into a Kotlin list through its size and get.
     */
    private fun ids(list: b_2) = List(list.size()) { list.get(it) }

    /**
     * Reads the status code from the task's ApiException; the cast throws if the task ended any
     * other way.
     */
    private fun statusOf(source: TaskCompletionSource<Any>) = (source.task.exception as ApiException).statusCode

    @Test
    fun builderBuildsAClientThatWrapsTheServiceBinder() {
        val callbacks = object : ConnectionCallbacks {
            override fun onConnected(hint: Bundle?) {}
            override fun onConnectionSuspended(cause: Int) {}
        }
        val client = AppShortcutsClientBuilder().buildClient(
            app, Looper.getMainLooper(), ClientSettings.createDefault(app), Api.ApiOptions.NO_OPTIONS, callbacks,
            OnConnectionFailedListener {})
        val binder = Binder()
        // The service interface wraps the given binder, so asBinder hands back the same object.
        assertSame(binder, (client.createServiceInterface(binder) as zzw).asBinder())
    }

    @Test
    fun initializerCompletesWithTheLoadedGamesShortcuts() {
        val manager = app.getSystemService(ShortcutManager::class.java)!!
        val intent = Intent(Intent.ACTION_VIEW)
        // Two dynamic shortcuts are registered, but only PLAY_GAMES_SERVICES_1 is expected back,
        // not "own".
        manager.addDynamicShortcuts(listOf("PLAY_GAMES_SERVICES_1", "own").map {
            ShortcutInfo.Builder(app, it).setShortLabel(it).setIntent(intent).build()
        })
        // zzc.applied is shared static state set asynchronously by the initializer, so it is
        // cleared first and then polled.
        zzc.applied = null
        ShortcutInitializer(app).a()
        // Polls up to 500 times at 20 ms each, about 10 seconds, for the loaded result to appear.
        repeat(500) { if (zzc.applied == null) Thread.sleep(20) }
        val loaded = zzc.applied as zzh
        assertEquals(listOf("PLAY_GAMES_SERVICES_1"), ids(loaded.a))
        // The other three lists of the loaded zzh are expected to be empty.
        assertEquals(listOf(0, 0, 0), listOf(loaded.b.size(), loaded.c.size(), loaded.d.size()))
    }

    @Test
    fun callbacksCompleteWithTheLoadedShortcutsOrStatus10() {
        val shortcuts = zzh(b_2.e, b_2.e, b_2.e, b_2.e)
        val loaded = TaskCompletionSource<Any>()
        // ShortcutLoadCallback completes with the zzh passed to M4, while an Intent passed to g4
        // fails its task with status 10.
        ShortcutLoadCallback(loaded).M4(shortcuts)
        assertSame(shortcuts, loaded.task.result)
        val unexpected = TaskCompletionSource<Any>()
        ShortcutLoadCallback(unexpected).g4(Intent())
        assertEquals(10, statusOf(unexpected))

        val intent = Intent(Intent.ACTION_VIEW)
        val opened = TaskCompletionSource<Any>()
        // ShortcutIntentCallback is the mirror case: an Intent completes it, and shortcuts fail it
        // with status 10.
        ShortcutIntentCallback(opened).g4(intent)
        assertSame(intent, opened.task.result)
        val unexpectedLoad = TaskCompletionSource<Any>()
        ShortcutIntentCallback(unexpectedLoad).M4(shortcuts)
        assertEquals(10, statusOf(unexpectedLoad))
    }
}
