/*
 * Tests the sign-in glue classes of this package against Play Games services types. It covers two
 * client builders and a provider that build clients, and two callbacks that complete a
 * TaskCompletionSource with either a result or an ApiException. It also covers an iterator over an
 * indexed list. Each test builds its own inputs, and assertSame checks that passed-in objects come
 * back as the same instance.
 */
package games.signin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.widget.m_2
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.games.RecallAccess
import com.google.android.gms.games.internal.zzg
import com.google.android.gms.internal.games_v2.zzaa
import com.google.android.gms.internal.games_v2.zzau
import com.google.android.gms.internal.games_v2.zzfm
import com.google.android.gms.internal.games_v2.zzgd
import com.google.android.gms.internal.games_v2.zzq
import com.google.android.gms.internal.games_v2.zzx
import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamesSignInTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * These are no-op listeners: the builders take them as arguments, and nothing here triggers a
     * connection.
     */
    private val callbacks = object : ConnectionCallbacks {
        override fun onConnected(hint: Bundle?) {}
        override fun onConnectionSuspended(cause: Int) {}
    }
    private val failed = OnConnectionFailedListener {}

    @Test
    fun clientBuildersAndProviderBuildAClient() {
        val settings = ClientSettings.createDefault(app)
        val looper = Looper.getMainLooper()
        // Only the runtime class of the built auth client is checked.
        val auth = GamesAuthClientBuilder().buildClient(app, looper, settings, Api.ApiOptions.NO_OPTIONS, callbacks, failed)
        assertTrue(auth is zzfm)
        val options = zzq()
        // The cast checks the connect builder's result type. assertSame then checks that the
        // options object given to it is kept as the same instance.
        val connect = GamesClientBuilder().buildClient(app, looper, settings, options, callbacks, failed) as zzx
        assertSame(options, connect.a)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The loop runs once with a holder wrapping a real activity and once with null. Both must
        // yield a GamesConnectClient carrying the same options and the application context.
        for (holder in listOf(zzg(activity), zzg(null))) {
            val client = GamesClientProvider(app, holder, m_2(app, options)).createClient() as GamesConnectClient
            assertSame(options, client.apiOptions)
            assertSame(app, client.applicationContext)
        }
    }

    @Test
    fun resultAndRecallCallbacksCompleteTheirTask() {
        val result = zzaa()
        val succeeded = TaskCompletionSource<Any>()
        // A success status with a result completes the task with that exact object.
        TaskResultCallback(succeeded).F4(Status.RESULT_SUCCESS, result)
        assertSame(result, succeeded.task.result)
        val failedTask = TaskCompletionSource<Any>()
        // With a null result the task fails instead, with an ApiException of status code 0, the
        // success code it was given.
        TaskResultCallback(failedTask).F4(Status.RESULT_SUCCESS, null)
        assertEquals(0, (failedTask.task.exception as ApiException).statusCode)

        val recalled = TaskCompletionSource<RecallAccess>()
        // The session id given to the callback appears on the RecallAccess result. A failure
        // Status(8) becomes an ApiException carrying code 8.
        RecallAccessCallback(recalled).P0(zzau("session-1"))
        assertEquals("session-1", recalled.task.result.sessionId)
        val refused = TaskCompletionSource<RecallAccess>()
        RecallAccessCallback(refused).a4(Status(8))
        assertEquals(8, (refused.task.exception as ApiException).statusCode)
    }

    @Test
    fun indexedListIteratorWalksBothWays() {
        val builder = zzgd()
        listOf("a", "b", "c").forEach { builder.a(it) }
        // Starting at index 1 leaves one element before the cursor, so previousIndex is 0 and
        // previous returns "a". The cursor then sits at 0, with nothing before it.
        val iterator = IndexedListIterator(builder.b(), 1)
        assertEquals(0, iterator.previousIndex())
        assertEquals("a", iterator.previous())
        assertFalse(iterator.hasPrevious())
        // From index 0, three next calls return every element and leave the cursor at 3, the size.
        // There hasNext is false and previous steps back to "c".
        assertEquals(listOf("a", "b", "c"), List(3) { iterator.next() })
        assertFalse(iterator.hasNext())
        assertEquals(3, iterator.nextIndex())
        assertEquals("c", iterator.previous())
        // A fresh iterator at 0 has nothing before it, so previous throws NoSuchElementException
        // as ListIterator requires.
        assertTrue(runCatching { IndexedListIterator(builder.b(), 0).previous() }.exceptionOrNull() is NoSuchElementException)
    }
}
