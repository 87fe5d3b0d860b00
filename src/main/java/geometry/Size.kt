package geometry

/**
 * A Compose Size packed in a long: the width's float bits high, the height's low.
 */
object Size {
    /** Both dimensions NaN, as Compose's Size.Unspecified. */
    const val UNSPECIFIED: Long = 0x7FC000007FC00000L

    /**
     * The upper 32 bits hold the width; UNSPECIFIED gives NaN.
     */
    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    /**
     * toInt keeps the low 32 bits, which hold the height.
     */
    @JvmStatic
    fun height(size: Long): Float = Float.fromBits(size.toInt())
}
