/*
 * Robolectric tests for four small helpers: storing sizes and binders in a Bundle, reading a
 * selector point from shared preferences, a fixed-capacity object pool, and adapting a suspending
 * topics call into a future. Each test builds its own inputs and checks the results directly, with
 * two exceptions. The preferences test clears the singleton cache first, and the topics test
 * drains the main looper before it reads the future. The suppression lets this file reach members
 * that are not normally visible to it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package bundle.helpers

import android.graphics.Point
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.util.Size
import android.util.SizeF
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.Topic
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import androidx.test.core.app.ApplicationProvider
import collect.SynchronizedPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.selector.SelectorPrefs
import topics.futures.TopicsManagerFutures
import java.util.concurrent.TimeUnit

/** Bundle helpers, selector preferences, the synchronized pool and the topics future. */
@RunWith(RobolectricTestRunner::class)
class BundleHelpersTest {

    @Test
    fun helpersPutSizesAndBindersIntoABundle() {
        val bundle = Bundle()
        val binder = Binder()
        putBinder(bundle, "binder", binder)
        putSize(bundle, "size", Size(3, 4))
        putSizeF(bundle, "sizeF", SizeF(1.5f, 2f))
        putSize(bundle, "none", null)
        assertSame(binder, bundle.getBinder("binder"))
        assertEquals(Size(3, 4), bundle.getSize("size"))
        assertEquals(SizeF(1.5f, 2f), bundle.getSizeF("sizeF"))
        // A null value is stored under its key.
        assertTrue(bundle.containsKey("none"))
        assertNull(bundle.getSize("none"))
    }

    @Test
    fun selectorPrefsReadStoredPositions() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // commit() writes synchronously, so the value is already present when the fresh instance
        // reads it; the file is named after the package and opened in mode 0.
        context.getSharedPreferences(context.packageName, 0).edit().putInt("pen_SELECTOR_X", 7).commit()
        // Clearing the cached singleton makes getInstance build a new instance that sees the value
        // just written, not one left over from an earlier test.
        SelectorPrefs.cachedInstance = null
        val prefs = SelectorPrefs.getInstance(context)
        // A second call hands back the cached instance.
        assertSame(prefs, SelectorPrefs.getInstance(context))
        // The stored X is paired with the default Y.
        assertEquals(Point(7, 2), prefs.getSelectorPoint("pen", Point(1, 2)))
        // With nothing stored under the brush key, the default point comes back whole.
        assertEquals(Point(1, 2), prefs.getSelectorPoint("brush", Point(1, 2)))
    }

    @Test
    fun poolHandsOutAndTakesBackInstances() {
        val pool = SynchronizedPool<String>(2)
        // An empty pool yields null rather than creating an instance.
        assertNull(pool.acquire())
        assertTrue(pool.release("a"))
        assertTrue(pool.release("b"))
        // The capacity is 2, so a third release is refused with false.
        assertFalse(pool.release("c"))
        // The most recently released instance comes out first.
        assertEquals("b", pool.acquire())
        try {
            // "a" is still held by the pool, so releasing it again throws IllegalStateException;
            // the AssertionError line runs only if nothing is thrown.
            pool.release("a")
            throw AssertionError("released twice")
        } catch (expected: IllegalStateException) {
        }
        assertEquals("a", pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun topicsCallIsAdaptedToAFuture() {
        val response = GetTopicsResponse(listOf(Topic(1L, 2L, 3)))
        val requests = mutableListOf<GetTopicsRequest>()
        val manager = object : TopicsManager() {
            override suspend fun getTopics(request: GetTopicsRequest): GetTopicsResponse {
                requests += request
                return response
            }
        }
        val request = GetTopicsRequest("sdk", false)
        // The fake manager records each request and returns the fixed response, so the future's
        // result and the recorded call can both be checked.
        val future = TopicsManagerFutures.Api33Ext4JavaImpl(manager).getTopicsAsync(request)
        // The call runs on the main dispatcher.
        shadowOf(Looper.getMainLooper()).idle()
        // get waits at most 5 seconds and must return the very response object the fake produced.
        assertSame(response, future.get(5, TimeUnit.SECONDS))
        // The fake saw exactly one call, carrying the request passed in.
        assertEquals(listOf(request), requests)
    }
}
