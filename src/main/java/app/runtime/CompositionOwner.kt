package app.runtime

import collection.IdentityScopeMap

/**
 * The composition that owns recompose scopes: told when one of them is invalidated, and holding
 * which scopes observe each value and which derived states are observed.
 */
interface CompositionOwner {
    val observations: IdentityScopeMap

    val derivedStates: IdentityScopeMap

    /**
     * Called with the scope that must recompose and an instance that may be null.
     */
    fun invalidate(scope: RecomposeScope, instance: Any?)
}
