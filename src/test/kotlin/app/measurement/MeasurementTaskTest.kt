/*
 * Checks that SetUserPropertyTask passes its property to the service held in zzef's i field, with
 * a timestamp taken when the task was built rather than when it ran. A second test runs the task
 * with no service set and expects the failure to be stored on the client's reported field instead
 * of thrown.
 */
package app.measurement

import android.os.Bundle
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.measurement.zzbz
import com.google.android.gms.internal.measurement.zzcc
import com.google.android.gms.internal.measurement.zzef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementTaskTest {
    /**
     * Records each setUserProperty call as a list of its arguments with the value unwrapped; the
     * other service methods do nothing.
     */
    private class RecordingService : zzcc {
        val calls = mutableListOf<List<Any?>>()
        override fun getMaxUserProperties(origin: String?, receiver: zzbz?) {}
        override fun onActivityCreated(activity: IObjectWrapper?, bundle: Bundle?, elapsedRealtimeMillis: Long) {}
        override fun setUserProperty(name: String?, origin: String?, value: IObjectWrapper?, isSystem: Boolean, timestamp: Long) {
            calls += listOf(name, origin, ObjectWrapper.unwrap<Any>(value!!), isSystem, timestamp)
        }
    }

    @Test
    fun userPropertyTaskSendsItsPropertyStampedAtCreation() {
        val client = zzef()
        val service = RecordingService()
        client.i = service
        val before = System.currentTimeMillis()
        val task = SetUserPropertyTask(client, "level", "app", 7L, false)
        val after = System.currentTimeMillis()
        // Sleeping between construction and run pushes any run-time stamp past after, so the range
        // check tells the two apart.
        Thread.sleep(20)
        task.run()
        val call = service.calls.single()
        assertEquals(listOf("level", "app", 7L, false), call.take(4))
        val stamp = call[4] as Long
        assertTrue(stamp in before..after)
    }

    @Test
    fun trackedTaskReportsAFailure() {
        val client = zzef()
        // With no service set on i, the NullPointerException is recorded on reported, and run
        // returns normally.
        SetUserPropertyTask(client, "level", "app", 7L, false).run()
        assertTrue(client.reported is NullPointerException)
    }
}
