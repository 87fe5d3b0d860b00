/*
 * Tests small Runnable tasks that forward stored arguments. DispatchTask picks a call by its
 * integer kind. ReceiverResultTask and InstallResultTask hand a result code and payload to a
 * ProfileInstaller.DiagnosticsCallback. The call targets record their last call in static lastCall
 * arrays, so the checks read those after run.
 */
package tasks

import android.content.pm.PackageManager
import androidx.profileinstaller.ProfileInstaller
import com.inmobi.ads.controllers.a_2
import com.inmobi.media.v7_2
import com.inmobi.media.z1_2
import observe.ObservedListener
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdDispatchTaskTest {
    @Test
    fun eachKindRunsItsCallWithFirstThenSecond() {
        val controller = a_2()
        val json = JSONObject()
        // Kind 9 records a call named a, with the controller first and the JSON object second.
        DispatchTask(controller, 9, json).run()
        assertArrayEquals(arrayOf<Any>("a", controller, json), a_2.lastCall)

        val first = z1_2()
        val second = v7_2()
        // Kind 17 records the same shape of call, on a different target class.
        DispatchTask(first, 17, second).run()
        assertArrayEquals(arrayOf<Any>("a", first, second), v7_2.lastCall)

        // Any unlisted kind calls the first object with the second.
        val listener = object : ObservedListener {}
        var called: Any? = null
        // Kind 42 is not listed, so the first argument, a function, is invoked with the listener.
        DispatchTask({ l: ObservedListener -> called = l }, 42, listener).run()
        assertSame(listener, called)
    }

    @Test
    fun installAndReceiverResultsPassCodeAndPayloadOnUnchanged() {
        val received = ArrayList<Any?>()
        val callback = object : ProfileInstaller.DiagnosticsCallback {
            override fun onDiagnosticReceived(code: Int, data: Any?) {}
            override fun onResultReceived(code: Int, data: Any?) {
                received += code
                received += data
            }
        }
        val error = PackageManager.NameNotFoundException("pkg")
        // Both tasks reach onResultReceived, never onDiagnosticReceived, and in run order. The
        // exception object passes through by identity.
        ReceiverResultTask(callback, 7, error).run()
        InstallResultTask(androidx.profileinstaller.a_2(callback), 2, "payload").run()
        assertEquals(listOf<Any?>(7, error, 2, "payload"), received)
    }
}
