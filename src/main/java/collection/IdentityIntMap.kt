package collection

/**
 * Keys with an int each, in two parallel arrays of which the first size entries are in use.
 */
class IdentityIntMap {
    var keys: Array<Any?> = arrayOfNulls(4)

    var values: IntArray = IntArray(4)

    /**
     * Slots at size and beyond are unused. Both arrays start with room for 4.
     */
    var size: Int = 0
}
