/*
 * Pairs a recompose scope with an index and an optional value set.
 */
package app.runtime

import collection.IdentitySet

class ScopeRecord(
    val scope: RecomposeScope,
    val index: Int,
    var values: IdentitySet<Any>?
)
