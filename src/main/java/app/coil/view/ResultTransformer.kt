package app.coil.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/**
 * The three constructors store different types in first, second and third. options reads them as
 * the first constructor's types and transcode as the second's, so calling either on another shape throws
 * ClassCastException.
 */
class ResultTransformer : ResourceTranscoder<Drawable, ByteArray> {

    val first: Any
    val second: Any
    val third: Any?

    constructor(loader: k5.f, settings: b6.n_2) {
        first = loader
        second = settings
        val sdk = Build.VERSION.SDK_INT
        // API 26 and 27 get their own implementation
        third = if (sdk >= 26 && !b6.c_2.a) {
            if (sdk != 26 && sdk != 27) b6.j_2(true) else b6.k_2()
        } else {
            b6.j_2(false)
        }
    }

    constructor(bitmapPool: BitmapPool, bitmapTranscoder: ResourceTranscoder<Bitmap, ByteArray>, drawableTranscoder: ResourceTranscoder<GifDrawable, ByteArray>) {
        first = bitmapPool
        second = bitmapTranscoder
        third = drawableTranscoder
    }

    constructor(classifierDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters, arguments: List<*>, outer: ResultTransformer?) {
        first = classifierDescriptor
        second = arguments
        third = outer
    }

    fun options(request: ImageRequest, size: coil.size.Size): coil.request.Options {
        val configAllowed = request.transformations.isEmpty() || request.bitmapConfig in b6.e_2.a
        // Falls back to ARGB_8888 unless the requested config passes all three checks, including
        // third's check against this size.
        val config = if (configAllowed && allowsConfig(request, request.bitmapConfig) && (third as al.a_2).e(size)) {
            request.bitmapConfig
        } else {
            Bitmap.Config.ARGB_8888
        }
        // When settings.d is false, the policy is DISABLED whatever the request asks for.
        val policy = if ((second as b6.n_2).d) request.networkCachePolicy else coil.request.CachePolicy.DISABLED
        val allowReducedConfig = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val undefined = coil.size.Dimension.Undefined
        // Only a size with both dimensions defined keeps the request's mode; otherwise FIT is
        // used.
        val sizeMode = if (size.width != undefined && size.height != undefined) request.scale else coil.size.Scale.FIT
        return coil.request.Options(
            request.context, config, request.colorSpace, size, sizeMode, b6.d_2.a(request), allowReducedConfig,
            request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, policy
        )
    }

    override fun transcode(target: Resource<Drawable>, options: com.bumptech.glide.load.Options): Resource<ByteArray>? {
        val drawable = target.get() as Drawable
        return when {
            drawable is BitmapDrawable -> {
                @Suppress("UNCHECKED_CAST")
                val transcoder = second as ResourceTranscoder<Bitmap, ByteArray>
                val bitmap = drawable.bitmap
                val pool = first as BitmapPool
                // A BitmapDrawable with no bitmap still reaches the transcoder, with a null input.
                @Suppress("ARGUMENT_TYPE_MISMATCH")
                transcoder.transcode(if (bitmap != null) BitmapResource(bitmap, pool) else null, options)
            }
            drawable is GifDrawable -> @Suppress("UNCHECKED_CAST") (third as ResourceTranscoder<Drawable, ByteArray>).transcode(target, options)
            else -> null
        }
    }

    companion object {
        fun errorResult(request: ImageRequest, e: Throwable): ErrorResult {
            // For NullRequestDataException errors the fallback drawable is tried first and the error one is the
            // fallback; other errors go straight to the error drawable.
            val drawable = if (e is coil.request.NullRequestDataException) {
                request.fallback
                    ?: request.error
            } else {
                request.error
            }
            return ErrorResult(drawable, request, e)
        }

        /**
         * Configs for which b6.a_2.b is false are always allowed. Others need request.allowHardware and must
         * not target an attached view without hardware acceleration.
         */
        fun allowsConfig(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (!b6.a_2.b(config)) {
                return true
            }
            if (!request.allowHardware) {
                return false
            }
            val target = request.target
            if (target is coil.target.ViewTarget<*>) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }
}
