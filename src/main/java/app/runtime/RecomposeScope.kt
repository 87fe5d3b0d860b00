/*
 * Holds one composition scope's state: flags, slot anchor, pending and instance maps, content and
 * tag. invalidate forwards the scope to the owner, and does nothing when the owner is null.
 */
package app.runtime

import androidx.compose.runtime.Composer
import collection.IdentityIntMap
import collection.IdentityMap

class RecomposeScope(
    var owner: CompositionOwner?
) : androidx.compose.runtime.RecomposeScope {
    var flags: Int = 0

    var slots: SlotAnchor? = null
    var pending: IdentityMap? = null

    var instances: IdentityIntMap? = null
    var content: Function2<in Composer, in Int, Unit>? = null
    var tag: Int = 0

    override fun invalidate() {
        val owner = this.owner
        if (owner != null) {
            owner.invalidate(this, null)
        }
    }

}
