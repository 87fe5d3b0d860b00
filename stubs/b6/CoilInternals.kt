// Stand-ins for the pieces of Coil 2.4.0 that its RequestService uses and that Coil keeps
// file-private or internal: the hardware-bitmap services and blocklist, the valid configs, the
// request helpers and the system settings.
package b6

import android.graphics.Bitmap
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Size

/** The hardware-bitmap blocklist: no device here is blocked. */
object c_2 {
    val a = false
}

/** A service that always allows hardware bitmaps, or never does. */
class j_2(private val allowHardware: Boolean) : al.a_2 {
    override fun e(size: Size) = allowHardware
}

/** The service for API 26 and 27, which allows hardware bitmaps. */
class k_2 : al.a_2 {
    override fun e(size: Size) = true
}

/** The bitmap configs that transformations accept. */
object e_2 {
    val a = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}

object a_2 {
    /** Whether [config] is a hardware config. */
    fun b(config: Bitmap.Config) = config == Bitmap.Config.HARDWARE
}

/**
 * AUTOMATIC always allows inexact here; Coil also checks the target and size resolver.
 */
object d_2 {
    /** Whether the request allows a size other than the one asked for: all but an exact precision. */
    fun a(request: ImageRequest) = request.precision != Precision.EXACT
}

/** The system's settings: [d] is whether the network may be used. */
class n_2(val d: Boolean)
