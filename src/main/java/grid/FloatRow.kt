package grid

/**
 * One row of a float table with room for [size] values; a slot stays null until it is set.
 */
class FloatRow(size: Int) {
    @JvmField
    val values: Array<Float?> = arrayOfNulls(size)
}
