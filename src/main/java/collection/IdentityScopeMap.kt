package collection

import java.util.Collections
import java.util.IdentityHashMap

/**
 * The scopes recorded for each value, values and scopes compared by identity.
 */
class IdentityScopeMap {
    private val scopes = IdentityHashMap<Any, MutableSet<Any>>()

    fun add(value: Any, scope: Any) {
        // The scope set also compares by identity, so equal but distinct scopes are kept apart.
        // Adding the same scope twice keeps one copy.
        scopes.getOrPut(value) { Collections.newSetFromMap(IdentityHashMap()) }.add(scope)
    }

    /** Drops one scope of the value; the value goes once it has none left. */
    fun removeValue(value: Any, scope: Any) {
        // An unknown value does nothing.
        val set = scopes[value] ?: return
        set.remove(scope)
        // Dropping the empty set keeps contains() true only for values that still have scopes.
        if (set.isEmpty()) {
            scopes.remove(value)
        }
    }

    fun contains(value: Any): Boolean = scopes.containsKey(value)

    /** Drops the value with all its scopes. */
    fun removeKey(value: Any) {
        scopes.remove(value)
    }
}
