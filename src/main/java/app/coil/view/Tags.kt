/*
 * Wraps a map keyed by class so that equality, hashing and toString all follow the map; EMPTY is
 * one shared instance with no tags.
 */
package app.coil.view

class Tags(val tags: Map<Class<*>, Any>) {
    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is Tags && this.tags == other.tags)
    }

    override fun hashCode(): Int {
        return this.tags.hashCode()
    }

    override fun toString(): String {
        return ("Tags(tags=" + this.tags) + ')'
    }
    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
