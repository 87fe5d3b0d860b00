package collection

/**
 * Keys with a value each, in two parallel arrays of which the first size entries are in use;
 * keys are compared by identity.
 */
class IdentityMap {
    var keys: Array<Any?> = arrayOfNulls(4)

    var values: Array<Any?> = arrayOfNulls(4)

    var size: Int = 0

    /** The index of the key, or -1 when it is not there. */
    fun find(key: Any?): Int {
        // Only the first size slots are searched, so stale keys beyond them never match.
        for (index in 0 until size) {
            // === compares references, so an equal but distinct key is not found.
            if (keys[index] === key) {
                return index
            }
        }
        return -1
    }
}
