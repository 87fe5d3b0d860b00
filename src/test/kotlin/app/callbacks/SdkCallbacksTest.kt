/*
 * Checks that small task and listener classes each make one call on a recording class, with the
 * expected name and arguments in the expected order. Every check goes through assertCall, which
 * runs the task, compares the target record with the single expected call, then requires the total
 * over all records to be one, so a call made anywhere else also fails. The records are shared
 * class-level lists, so they are emptied before each test and after each check.
 */
package app.callbacks

import android.content.DialogInterface
import android.view.PixelCopy
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import capture.CaptureRequest
import com.google.android.gms.common.ConnectionResult
import com.inmobi.media.`ib_2$h`
import com.inmobi.media.e4_2
import com.inmobi.media.e5_2
import com.inmobi.media.e9_2
import com.inmobi.media.g5_2
import com.inmobi.media.g6_2
import com.inmobi.media.g9_2
import com.inmobi.media.gb_2
import com.inmobi.media.h2_2
import com.inmobi.media.h9_2
import com.inmobi.media.j1_2
import com.inmobi.media.j9_2
import com.inmobi.media.ld_2
import com.inmobi.media.m1_2
import com.inmobi.media.m_2
import com.inmobi.media.o2_2
import com.inmobi.media.o3_2
import com.inmobi.media.sa_2
import com.inmobi.media.t6_2
import com.inmobi.media.t7_2
import com.inmobi.media.w1_2
import com.inmobi.media.we_2
import com.inmobi.unifiedId.InMobiUnifiedIdService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The InMobi stand-ins record each call they get; these tests read what the tasks and listeners called. */
class SdkCallbacksTest {
    /**
     * Every record a task might touch must be listed here; a record left out would escape both the
     * clearing and the total-of-one check.
     */
    private val records = listOf(
        h2_2.calls, ld_2.calls, o3_2.calls, InMobiUnifiedIdService.calls, g5_2.calls, o2_2.calls,
        gb_2.calls, we_2.calls, g6_2.calls, m1_2.calls, e9_2.calls, e4_2.calls, g9_2.calls,
        t7_2.c_2.calls, m_2.calls, `ib_2$h`.calls, t6_2.calls, sa_2.calls,
    )

    @Before
    fun clear() = records.forEach { it.clear() }

    /** Runs [task] and checks that it made [call], the one call recorded anywhere, on [record]. */
    private fun assertCall(record: List<*>, call: List<*>, task: Runnable) {
        task.run()
        // Each recorded call is a list: the method name first, then the arguments as passed.
        assertEquals(listOf(call), record)
        assertEquals(1, records.sumOf { it.size })
        clear()
    }

    @Test
    fun sdkTasksRunTheStaticCallTheirSelectorPicks() {
        // Only the integer selector varies within each class; 3 and 9 both expect the same call on
        // InMobiUnifiedIdService.
        val expected = listOf(
            SdkInitTask(0) to (h2_2.calls to "a"), SdkInitTask(1) to (ld_2.calls to "g"),
            SdkInitTask(2) to (o3_2.calls to "E"), SdkInitTask(3) to (InMobiUnifiedIdService.calls to "a"),
            SdkInitTask(9) to (InMobiUnifiedIdService.calls to "a"),
            SdkStartTask(0) to (g5_2.calls to "c"), SdkStartTask(1) to (o2_2.calls to "a"),
            SdkStartTask(2) to (o3_2.calls to "I"),
            SdkStopTask(0) to (gb_2.calls to "a"), SdkStopTask(1) to (o3_2.calls to "G"),
            SdkStopTask(2) to (we_2.calls to "b"),
        )
        // Here the expected call is the name alone, because these calls are recorded without
        // arguments.
        for ((task, call) in expected) assertCall(call.first, listOf(call.second), task)
    }

    @Test
    fun selectorTasksPassTheirTargetAndArgumentsInOrderToTheCallTheirSelectorPicks() {
        // Each target is a distinct object, so recordOf below can find a call's record from its
        // target.
        val h = g6_2()
        val m = m1_2()
        val host = e9_2()
        val target = e4_2()
        // Each task passes its stored target first, then its strings in constructor order;
        // FlagRunnable is expected to pass a null between its target and its flag.
        val expected = listOf(
            HandlerTask(h, 0) to listOf("c", h), HandlerTask(h, 1) to listOf("b", h),
            HandlerTask(h, 2) to listOf("a", h),
            StringActionTask(h, "v", 0) to listOf("c", h, "v"), StringActionTask(h, "v", 1) to listOf("b", h, "v"),
            DualStringTask(h, "s", "id", 0) to listOf("b", h, "s", "id"),
            DualStringTask(h, "s", "id", 1) to listOf("d", h, "s", "id"),
            DualStringTask(h, "s", "id", 2) to listOf("c", h, "s", "id"),
            DualStringActionTask(h, "s", "v", 0) to listOf("e", h, "s", "v"),
            DualStringActionTask(h, "s", "v", 1) to listOf("a", h, "s", "v"),
            ModelTask(m, 0) to listOf("g", m), ModelTask(m, 1) to listOf("c", m),
            ModelActionTask(m, 0) to listOf("d", m), ModelActionTask(m, 1) to listOf("e", m),
            SelectorRunnable(host, 0) to listOf("C", host), SelectorRunnable(host, 1) to listOf("B", host),
            FlagRunnable(target, true) to listOf("a", target, null, true),
        )
        val recordOf = mapOf(h to g6_2.calls, m to m1_2.calls, host to e9_2.calls, target to e4_2.calls)
        // call[1] is the target, the element right after the method name.
        for ((task, call) in expected) assertCall(recordOf.getValue(call[1]!!), call, task)
    }

    @Test
    fun eachConstructorFixesTheCallAndTheOrderOfItsArguments() {
        val h = g6_2()
        val e5 = e5_2()
        val w1 = w1_2()
        val h9 = h9_2()
        val g9 = g9_2()
        val j9 = j9_2()
        val c = t7_2.c_2()
        val t7 = t7_2()
        val j1 = j1_2()
        // These are overloaded constructors chosen by argument types, and each overload sends its
        // call to a different record; ObjectTask(h, 7) against ObjectTask(7, j1) shows that moving
        // the number changes the call. In every case the arguments arrive in constructor order.
        val expected = listOf(
            ComplexTask(e5, "s", true, w1) to (h2_2.calls to listOf("a", e5, "s", true, w1)),
            ComplexTask(h9, false, g9, j9) to (g9_2.calls to listOf("a", h9, false, g9, j9)),
            FlaggedTask(h, true, "t") to (g6_2.calls to listOf("b", h, true, "t")),
            FlaggedTask("t", false, e5) to (h2_2.calls to listOf("c", "t", false, e5)),
            MixedTask(h, true, "s") to (g6_2.calls to listOf("a", h, true, "s")),
            MixedTask(c, t7, false) to (t7_2.c_2.calls to listOf("a", c, t7, false)),
            ObjectTask(h, 7) to (g6_2.calls to listOf("a", h, 7)),
            ObjectTask(7, j1) to (m_2.calls to listOf("b", 7, j1)),
        )
        for ((task, call) in expected) assertCall(call.first, call.second, task)
    }

    @Test
    fun listenersHandWhatTheyHoldAndWhatTheyGetToTheHandlerTheirKindPicks() {
        // The dialog does nothing; it only has to arrive unchanged as an argument.
        val dialog = object : DialogInterface {
            override fun cancel() {}
            override fun dismiss() {}
        }
        val js = JsResult { }
        val geo = GeolocationPermissions.Callback { _, _, _ -> }
        val failure = ConnectionResult(ConnectionResult.NETWORK_ERROR)
        val request = CaptureRequest()
        val sink = sa_2()
        // The expected order is what the listener holds, then the dialog and the button; -1 is the
        // value of DialogInterface.BUTTON_POSITIVE. The geolocation listeners take the origin
        // first but pass the callback first.
        val clicks = listOf(
            DialogClickListener(js, 0) to listOf("b", js, dialog, -1),
            DialogClickListener(js, 1) to listOf("a", js, dialog, -1),
            GeolocationAllowListener("https://o", geo) to listOf("a", geo, "https://o", dialog, -1),
            GeolocationDenyListener("https://o", geo) to listOf("b", geo, "https://o", dialog, -1),
        )
        for ((listener, call) in clicks) {
            // All four click listeners record on the same class; kind 0 maps to b and kind 1 maps
            // to a.
            assertCall(`ib_2$h`.calls, call) { listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
        }
        // The failure is passed on as received.
        assertCall(t6_2.calls, listOf("a", failure)) { ConnectionFailedListener().onConnectionFailed(failure) }
        val copied = PixelCopyListener(request, sink)
        // The listener passes its request and sink, then the copy result code it was given.
        assertCall(sa_2.calls, listOf("a", request, sink, PixelCopy.ERROR_SOURCE_NO_DATA)) {
            copied.onPixelCopyFinished(PixelCopy.ERROR_SOURCE_NO_DATA)
        }
    }
}
