package solver

import androidx.collection.SimpleArrayMap
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.internal.ads.zzbsn
import com.google.android.gms.internal.ads.zzczd
import com.google.android.gms.internal.ads.zzffn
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
            AdActionHandler(zzffn(), adapter, format).a(true, context, zzczd())
            assertEquals(call, adapter.shown)
        }
    }
}
