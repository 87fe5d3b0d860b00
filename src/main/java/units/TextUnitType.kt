package units

/**
 * Compose's TextUnitType as its packed long (0 unspecified, 1 shl 32 Sp, 2 shl 32 Em).
 */
object TextUnitType {
    /**
     * Plain long comparison, so values from TextUnit.type compare directly.
     */
    @JvmStatic
    fun equalsType(type: Long, other: Long): Boolean = type == other
}
