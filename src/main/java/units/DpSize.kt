package units

/**
 * A Compose DpSize packed in a long: the width's float bits high, the height's low.
 */
object DpSize {
    /** Both dimensions NaN, as Compose's DpSize.Unspecified. */
    const val UNSPECIFIED: Long = 0x7FC000007FC00000L

    @JvmStatic
    fun width(dpSize: Long): Float = Float.fromBits((dpSize shr 32).toInt())

    /**
     * toInt keeps only the low 32 bits, which hold the height.
     */
    @JvmStatic
    fun height(dpSize: Long): Float = Float.fromBits(dpSize.toInt())
}
