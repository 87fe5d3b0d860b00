package app.coil.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import g6.v_2

/**
 * The three constructors store different types in first, second and third. options reads them as
 * the first constructor's types and d as the second's, so calling either on another shape throws
 * ClassCastException.
 */
class ResultTransformer : s6.b_2 {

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

    constructor(bitmapPool: h6.d_2, bitmapTranscoder: s6.a_2, drawableTranscoder: hd.a_2) {
        first = bitmapPool
        second = bitmapTranscoder
        third = drawableTranscoder
    }

    constructor(classifierDescriptor: oi.h_2, arguments: List<*>, outer: ResultTransformer?) {
        first = classifierDescriptor
        second = arguments
        third = outer
    }

    fun options(request: ImageRequest, size: x5.e_2): w5.l_2 {
        val configAllowed = request.l.isEmpty() || request.g in b6.e_2.a
        // Falls back to ARGB_8888 unless the requested config passes all three checks, including
        // third's check against this size.
        val config = if (configAllowed && allowsConfig(request, request.g) && (third as al.a_2).e(size)) {
            request.g
        } else {
            Bitmap.Config.ARGB_8888
        }
        // When settings.d is false, the policy is 4 whatever the request asks for.
        val policy = if ((second as b6.n_2).d) request.v else 4
        val allowReducedConfig = request.r && request.l.isEmpty() && config != Bitmap.Config.ALPHA_8
        val undefined = x5.a_2.b_2.a
        // Only a size with both dimensions defined keeps the request's mode; otherwise mode 2 is
        // used.
        val sizeMode = if (size.a != undefined && size.b != undefined) request.C else 2
        return w5.l_2(
            request.a, config, request.h, size, sizeMode, b6.d_2.a(request), allowReducedConfig,
            request.s, request.f_3, request.n, request.o, request.D, request.t_3, request.u, policy
        )
    }

    override fun d(target: v_2, options: e6.h_2): v_2? {
        val drawable = target.get() as Drawable
        return when {
            drawable is BitmapDrawable -> {
                val transcoder = second as s6.b_2
                val bitmap = drawable.bitmap
                val pool = first as h6.d_2
                // A BitmapDrawable with no bitmap still reaches the transcoder, with a null input.
                transcoder.d(if (bitmap != null) n6.d_2(bitmap, pool) else null, options)
            }
            drawable is r6.c_2 -> (third as s6.b_2).d(target, options)
            else -> null
        }
    }

    companion object {
        fun errorResult(request: ImageRequest, e: Throwable): ErrorResult {
            // For w5.j_2 errors the K/J drawable is tried first and the I/H one is the fallback;
            // other errors go straight to I/H.
            val drawable = if (e is w5.j_2) {
                b6.d_2.b(request, request.K, request.J, request.M.l)
                    ?: b6.d_2.b(request, request.I, request.H, request.M.k)
            } else {
                b6.d_2.b(request, request.I, request.H, request.M.k)
            }
            return ErrorResult(drawable, request, e)
        }

        /**
         * Configs for which b6.a_2.b is false are always allowed. Others need request.q and must
         * not target an attached view without hardware acceleration.
         */
        fun allowsConfig(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (!b6.a_2.b(config)) {
                return true
            }
            if (!request.q) {
                return false
            }
            val target = request.c
            if (target is y5.b_2) {
                val view = target.c()
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }
}
