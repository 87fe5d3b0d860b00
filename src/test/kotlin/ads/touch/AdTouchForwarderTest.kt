/*
 * Checks under Robolectric that each of four forwarder constructors, given a target and a kind,
 * yields a touch listener that reports the touch handled and passes it on unchanged.
 */
package ads.touch

import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.inmobi.ads.rendering.InMobiAdActivity
import com.inmobi.media.s3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdTouchForwarderTest {
    @Test
    fun eachForwarderSendsTheTouchToTheCallOfItsKind() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val v = View(context)
        val event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 2f, 0)
        // Kind 0 goes to the ad activity, any other kind to the s3 view.
        val forwarders = listOf<(android.view.KeyEvent.Callback, Int) -> View.OnTouchListener>(
            ::AdTouchForwarderFirst, ::AdTouchForwarderSecond,
            ::AdTouchForwarderThird, ::AdTouchForwarderFourth,
        )
        // Expected call names, matched by index to forwarders: this list for kind 0 on the
        // activity, the next for kind 3 on the view; within each list every forwarder expects a
        // different name.
        val activityCalls = listOf("a", "b", "c", "d")
        val viewCalls = listOf("c", "b", "d", "a")
        forwarders.forEachIndexed { i, make ->
            val activity = InMobiAdActivity()
            assertTrue(make(activity, 0).onTouch(v, event))
            assertEquals(activityCalls[i], activity.lastTouch)
            // assertSame checks that the very View and MotionEvent objects reach the target, as
            // recorded in lastView and lastEvent.
            assertSame(v, activity.lastView)
            assertSame(event, activity.lastEvent)
            val adView = s3(context)
            // 3 is used here as a nonzero kind.
            assertTrue(make(adView, 3).onTouch(v, event))
            assertEquals(viewCalls[i], adView.lastTouch)
            assertSame(v, adView.lastView)
            assertSame(event, adView.lastEvent)
        }
    }
}
