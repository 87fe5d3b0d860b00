/*
 * Checks three holder classes. TaskHolder of kind 2 fails a zzbow future, in a way switched by the
 * zzbdz.Q6 flag. TypedHolder passes a result to a zzffe loader and clears it. CallbackHolder
 * releases a latch when a Play services Task succeeds.
 */
package app.runtime

import com.google.android.gms.internal.ads.zzbdz
import com.google.android.gms.tasks.TaskCompletionSource
import sync.CompletionSignal
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import app.intrinsics.TypedHolder
import com.google.android.gms.internal.ads.zzbow
import com.google.android.gms.internal.ads.zzdqm
import com.google.android.gms.internal.ads.zzffe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AdHoldersTest {
    @Test
    fun taskHolderFailsTheFutureItWraps() {
        // With the flag off, kind 2 completes the held future with an exception.
        val reference = zzbow()
        // Q6 is shared static state, so the second case resets it to false in finally to keep it
        // from leaking into other tests.
        zzbdz.Q6.value = false
        TaskHolder(2, reference).zza()
        assertTrue(reference.a.isCompletedExceptionally)
        assertNull(reference.failure)
        // With the flag on, the failure is reported by name instead.
        val other = zzbow()
        zzbdz.Q6.value = true
        try {
            TaskHolder(2, other).zza()
        } finally {
            zzbdz.Q6.value = false
        }
        assertEquals("SdkJavascriptFactory.createNewReference.FailureCallback", other.failureName)
        assertTrue(other.failure is IllegalStateException)
    }

    @Test
    fun typedHolderCompletesTheLoadItWraps() {
        val loader = zzffe()
        val result = zzdqm()
        val holder = TypedHolder(0, loader)
        holder.b(result)
        assertSame(result, loader.j)
        assertTrue(result.active)
        holder.clear()
        assertNull(loader.j)
    }

    @Test
    fun callbackHolderReleasesItsLatchWhenTheTaskCompletes() {
        val holder = CallbackHolder(CompletionSignal())
        val source = TaskCompletionSource<String>()
        // A direct executor runs the listener on the thread calling setResult, so the latch is
        // already at 0 when setResult returns.
        source.task.addOnSuccessListener(Executor { it.run() }, holder)
        val latch = holder.value as CountDownLatch
        assertEquals(1L, latch.count)
        source.setResult("done")
        assertEquals(0L, latch.count)
    }
}
