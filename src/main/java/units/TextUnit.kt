package units

/**
 * A Compose TextUnit packed in a long: the unit type in bits 32 to 39, the value's float bits low.
 */
object TextUnit {
    /**
     * Keeps bits 32 to 39 in place, so Sp reads back as 1 shl 32.
     */
    @JvmStatic
    fun type(textUnit: Long): Long = textUnit and 0xFF00000000L

    @JvmStatic
    fun value(textUnit: Long): Float = Float.fromBits(textUnit.toInt())
}
