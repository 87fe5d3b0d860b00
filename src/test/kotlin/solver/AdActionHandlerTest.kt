/*
 * Tests AdActionHandler, whose constructors and integer kinds select different behaviour. Kind 7
 * converts JSON text into maps, and kind 1 orders graph nodes with a depth-first search. A
 * constructor taking an ad format picks which adapter call shows the ad, and a constructor taking
 * a map opens an intent_url through an ad view. The ad view here records what it is asked to open,
 * so the test can read the resulting intent.
 */
package solver

import androidx.collection.SimpleArrayMap
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.internal.ads.zzbsn
import com.google.android.gms.ads.internal.overlay.zzc
import com.google.android.gms.internal.ads.zzblk
import com.google.android.gms.internal.ads.zzcgm
import com.google.android.gms.internal.ads.zzchu
import com.google.android.gms.internal.ads.zzczd
import com.google.android.gms.internal.ads.zzfbt
import com.google.android.gms.internal.ads.zzffn
import com.google.android.gms.internal.ads.zzffq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdActionHandlerTest {
    @Test
    fun kindSevenConvertsJsonToMaps() {
        val handler = AdActionHandler(7)
        // JSON numbers become Int values, and both the literal null and an empty string give an
        // empty map rather than an error.
        assertEquals(mapOf("a" to 1, "b" to 2), handler.toIntMap("{\"a\":1,\"b\":2}"))
        assertTrue(handler.toIntMap("null").isEmpty())
        assertTrue(handler.toMemberMap("").isEmpty())
    }

    @Test
    fun kindOneListsNodesAfterTheirDependencies() {
        val handler = AdActionHandler(1)
        @Suppress("UNCHECKED_CAST")
        val edges = handler.second as SimpleArrayMap<Any, ArrayList<Any>>
        edges.put("a", arrayListOf("b", "c"))
        edges.put("b", arrayListOf("c"))
        val result = ArrayList<Any>()
        // This is a post-order walk. From a it visits b, and b visits c, so c is added, then b.
        // When a reaches c it is already in the visited set and is not added twice, and a comes
        // last.
        handler.dfs("a", result, HashSet<Any>())
        assertEquals(listOf("c", "b", "a"), result)
    }

    @Test
    fun theAdFormatPicksTheAdaptersShowCall() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val expected =
            mapOf(AdFormat.INTERSTITIAL to "g0", AdFormat.REWARDED to "w4", AdFormat.APP_OPEN_AD to "l0")
        for ((format, call) in expected) {
            val adapter = zzbsn()
            // A fresh adapter for each format means that shown holds only the call made for that
            // format.
            AdActionHandler(zzffn(), adapter, format).a(true, context, zzczd())
            assertEquals(call, adapter.shown)
        }
    }

    /** An ad web view whose in-app handling is on; it keeps what the overlay is asked to open. */
    private class AdView : zzcgm, zzchu {
        var opened: zzc? = null
        override fun h() = zzffn().apply { i0 = true }
        override fun n() = zzffq().apply { b = "r1" }
        override fun Z() = false
        override fun getContext(): android.content.Context = ApplicationProvider.getApplicationContext()
        override fun o() = null
        override fun p() = null
        override fun zzi() = null
        override fun O() = null
        override fun C(owner: zzfbt) {}
        override fun a0(position: Any?, customClose: Boolean, notifyClick: Boolean) {}
        override fun V(customClose: Boolean, position: Any?, url: String?, notifyClick: Boolean, lockScreen: Boolean) {}
        override fun l0(position: Any?, html: String?, baseUrl: String?, customClose: Boolean, notifyClick: Boolean) {}
        /**
         * Only c0 keeps its argument; the other overlay calls do nothing, so opened stays null if
         * the handler takes another path.
         */
        override fun c0(launch: zzc, notifyClick: Boolean) { opened = launch }
    }

    @Test
    fun anIntentUrlWithoutDataOpensItsIntent() {
        val adView = AdView()
        val handler = zzblk().apply { e = Any() }
        // The intent: URI carries only an action and no data, so the handler must open it as an
        // intent.
        val map = hashMapOf<Any, Any>("intent_url" to "intent:#Intent;action=android.intent.action.DIAL;end")
        AdActionHandler(handler, adView, map, "open").b(null)
        // The action parsed from the URI must reach the launch object passed to c0 unchanged.
        assertEquals("android.intent.action.DIAL", adView.opened!!.intent.action)
    }
}
