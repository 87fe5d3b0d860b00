/*
 * Robolectric tests for the app's image code: a byte-bounded bitmap memory cache that moves
 * evicted entries to a weak cache, a rounded-corner transformation run through a Coil loader, a
 * result transformer that builds Coil options and error results and transcodes Glide drawables to
 * bytes, two painters, and a request manager that cancels a request when its view detaches. Each
 * test builds its objects directly and checks pixels, object identity or state.
 */
package app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.cache.bitmap.BitmapMemoryCache
import app.cache.bitmap.WeakBitmapCache
import app.coil.view.ResultTransformer
import app.coil.view.ViewTargetRequestDelegate
import app.coil.view.ViewTargetRequestManager
import app.drawable.DrawablePainter
import app.graphics.ShadowPainter
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Scale
import coil.target.ImageViewTarget
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import android.graphics.BitmapFactory
import image.loading.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes bitmaps and canvases really draw, so the pixel reads below see actual
 * output.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesAndDrawablesTest {
    /**
     * One set-up activity serves as the Context for every test and as the window that the last
     * test attaches views to.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    // 100 x 100 ARGB_8888: 40 000 bytes each
    private fun bitmap(color: Int = Color.RED) =
        Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /**
     * The bitmap is created and dropped here, so only the caches hold a reference to it.
     */
    private fun putUnreferenced(cache: BitmapMemoryCache, key: String) = cache.put(MemoryCache.Key(key), bitmap(), emptyMap())

    @Test
    fun bitmapCacheKeepsItsByteBoundAndHandsEvictedBitmapsToTheWeakTier() {
        val weak = WeakBitmapCache()
        // Bound of 100 000 bytes at 40 000 per bitmap: two fit (80 000), a third would make 120
        // 000, so each put beyond two evicts the least recently used entry.
        val cache = BitmapMemoryCache(100_000, weak)
        val a = bitmap()
        // a stays in a local so it remains strongly reachable after it is evicted.
        cache.put(MemoryCache.Key("a"), a, emptyMap())
        putUnreferenced(cache, "b")
        putUnreferenced(cache, "c")
        // Three bitmaps do not fit in 100 000 bytes: the least recently used one leaves.
        assertNull(cache[MemoryCache.Key("a")])
        assertTrue(cache[MemoryCache.Key("c")] != null)
        // The weak tier returns the same Bitmap instance that was put, not a copy.
        assertSame(a, weak.get(MemoryCache.Key("a"))!!.bitmap)

        // "b" leaves too, but nothing else holds its bitmap: the weak tier lets it go.
        putUnreferenced(cache, "d")
        assertNull(cache[MemoryCache.Key("b")])
        // Garbage collection is only requested, so the loop retries up to 50 times with 20 ms
        // pauses, about one second, before the final check.
        var tries = 0
        while (weak.get(MemoryCache.Key("b")) != null && tries++ < 50) {
            System.gc()
            Thread.sleep(20)
        }
        assertNull(weak.get(MemoryCache.Key("b")))
        // a is still referenced by the test, so its weak entry survives the same collections.
        assertSame(a, weak.get(MemoryCache.Key("a"))!!.bitmap)
    }

    @Test
    fun coilRunsTheRoundedCornersTransformation() {
        // Unconfined dispatchers run the request's stages without moving them onto Coil's default
        // background dispatchers.
        val loader = ImageLoader.Builder(activity)
            .dispatcher(Dispatchers.Unconfined).interceptorDispatcher(Dispatchers.Unconfined).build()
        // Hardware bitmaps are disallowed so that getPixel can read the result; going by the
        // assertions, the radii are given as top-left, top-right, bottom-left, bottom-right.
        val request = ImageRequest.Builder(activity).data(bitmap()).size(200, 200).allowHardware(false)
            .transformations(RoundedCornersTransformation(40f, 0f, 10f, 0f)).build()
        val result = runBlocking { loader.execute(request) }
        val out = ((result as SuccessResult).drawable as BitmapDrawable).bitmap
        // The 200 x 200 target fills at twice the bitmap's size, so the output stays 100 x 100.
        assertEquals(100, out.width)
        // top-left (radius 40) and bottom-left (radius 10) are cut away; the square corners stay
        assertEquals(0, Color.alpha(out.getPixel(5, 5)))
        // Worked check: the top-left arc is centred at (40, 40); (5, 5) lies about 49.5 from it,
        // outside radius 40, while (15, 15) lies about 35.4 from it, inside.
        assertEquals(Color.RED, out.getPixel(15, 15))
        // (0, 99) lies about 13 from the bottom-left arc centre (10, 90), beyond radius 10.
        assertEquals(0, Color.alpha(out.getPixel(0, 99)))
        assertEquals(Color.RED, out.getPixel(99, 0))
        assertEquals(Color.RED, out.getPixel(99, 99))
    }

    @Test
    fun resultTransformerGivesCoilItsOptionsAndErrorDrawable() {
        val fallback = ColorDrawable(Color.GREEN)
        val error = ColorDrawable(Color.RED)
        val builder = ImageRequest.Builder(activity).data("x").scale(Scale.FILL).fallback(fallback).error(error)
        val request = builder.bitmapConfig(Bitmap.Config.RGB_565).build()
        val online = ResultTransformer(k5.f(), b6.n_2(true))
        // The request sets RGB_565 and FILL but no transformation, so both come back unchanged.
        val options = online.options(request, coil.size.Size(80, 60))
        assertSame(activity, options.context)
        assertEquals(Bitmap.Config.RGB_565, options.config)
        assertEquals(Scale.FILL, options.scale)
        // The request sets no network policy, so ENABLED here and DISABLED below come from how
        // each transformer was built.
        assertEquals(CachePolicy.ENABLED, options.networkCachePolicy)
        // A transformation takes no RGB_565, and a side left undefined fits the image.
        val transformed = builder.transformations(RoundedCornersTransformation(4f)).build()
        val other = ResultTransformer(k5.f(), b6.n_2(false)).options(transformed, coil.size.Size(80, Dimension.Undefined))
        assertEquals(Bitmap.Config.ARGB_8888, other.config)
        assertEquals(Scale.FIT, other.scale)
        assertEquals(CachePolicy.DISABLED, other.networkCachePolicy)
        // A hardware config needs the request to allow hardware.
        assertFalse(ResultTransformer.allowsConfig(builder.allowHardware(false).build(), Bitmap.Config.HARDWARE))

        // A NullRequestDataException selects the request's fallback drawable; the other error
        // shown selects its error drawable.
        assertSame(fallback, ResultTransformer.errorResult(request, NullRequestDataException()).drawable)
        assertSame(error, ResultTransformer.errorResult(request, IllegalStateException()).drawable)
    }

    @Test
    fun resultTransformerHandsABitmapDrawablesBitmapToTheBitmapTranscoder() {
        val transformer = ResultTransformer(BitmapPoolAdapter(), BitmapBytesTranscoder(), GifDrawableBytesTranscoder())
        val bytes = transformer.transcode(SimpleResource(BitmapDrawable(activity.resources, bitmap(Color.BLUE))), com.bumptech.glide.load.Options())!!.get()
        // The bytes decode back to a 100-pixel-wide bitmap, so they hold a complete encoded image
        // of the source.
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(100, decoded.width)
        // A ColorDrawable has no bitmap to hand over, and transcode answers null for it.
        assertNull(transformer.transcode(SimpleResource(ColorDrawable(Color.BLUE)), com.bumptech.glide.load.Options()))
    }

    @Test
    fun drawablePainterDrawsItsDrawableInCompose() {
        val image = ImageBitmap(40, 20)
        val painter = DrawablePainter(ColorDrawable(Color.BLUE))
        // Draws on a 40 x 20 image at density 1, so the size inside the scope is 40 x 20 pixels.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, androidx.compose.ui.graphics.Canvas(image), Size(40f, 20f)) {
            with(painter) { draw(size, alpha = 0.5f) }
        }
        // (39, 19) is the last pixel, which shows that the drawable covers the whole draw size.
        val pixel = image.asAndroidBitmap().getPixel(39, 19)
        assertEquals(Color.BLUE and 0xFFFFFF, pixel and 0xFFFFFF)
        // 0.5 times 255 is 127.5, which is stored as 128.
        assertEquals(128, Color.alpha(pixel))
    }

    @Test
    fun shadowPainterDrawsItsShadow() {
        val shadow = ShadowPainter()
        shadow.setShadowColor(Color.RED)
        shadow.shadowPath.addRect(0f, 0f, 10f, 10f, android.graphics.Path.Direction.CW)
        val out = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        Canvas(out).drawPath(shadow.shadowPath, shadow.keyPaint)
        // Going by the expected pixel, keyPaint draws the red shadow colour at alpha 68; (15, 15)
        // lies outside the 10 x 10 path and stays fully transparent.
        assertEquals(Color.argb(68, 255, 0, 0), out.getPixel(5, 5))
        assertEquals(0, out.getPixel(15, 15))
    }

    @Test
    fun viewTargetRequestManagerDisposesTheRequestWhenItsViewDetaches() {
        val view = ImageView(activity)
        val manager = ViewTargetRequestManager(view)
        // The manager listens for attach and detach events of the view that shows the image.
        view.addOnAttachStateChangeListener(manager)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val lifecycle = owner.lifecycle
        val target = ImageViewTarget(view)
        val job = Job()
        val request = ImageRequest.Builder(activity).data(bitmap()).target(target).build()
        val delegate = ViewTargetRequestDelegate(ImageLoader(activity), request, target, lifecycle, job)
        lifecycle.addObserver(target)
        // The target and the delegate both observe the lifecycle; the final count of 0 shows that
        // detaching removed both of them.
        lifecycle.addObserver(delegate)
        manager.delegate = delegate

        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        // The view must be attached first, because removing it from its parent is what fires the
        // detach callback.
        parent.addView(view)
        assertFalse(job.isCancelled)
        (view.parent as ViewGroup).removeView(view)
        assertTrue(job.isCancelled)
        assertEquals(0, lifecycle.observerCount)
    }
}
