/*
 * Checks RecomposeScope against a recording owner. Invalidating a scope forwards it to the owner
 * with a null instance. InvalidScopeRemover prunes the scope's tracked instances by comparing each
 * one's value with a key, updating the owner's observation and derived-state maps and clearing the
 * scope's pending map.
 */
package app.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import collection.IdentityIntMap
import collection.IdentityMap
import collection.IdentityScopeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RecomposeScopeTest {

    /**
     * Only invalidate, observations and derivedStates carry state; the other Composition members
     * are fixed stubs.
     */
    private class Owner : Composition, CompositionOwner {
        override val observations = IdentityScopeMap()
        override val derivedStates = IdentityScopeMap()
        val invalidated = mutableListOf<Pair<RecomposeScope, Any?>>()

        override fun invalidate(scope: RecomposeScope, instance: Any?) {
            invalidated += scope to instance
        }

        override val hasInvalidations = false
        override val isDisposed = false
        override fun dispose() {}
        override fun setContent(content: @Composable () -> Unit) {}
    }

    private class Derived : DerivedValue {
        override val value: Any? = null
    }

    @Test
    fun invalidatingAScopeTellsItsOwner() {
        val owner = Owner()
        val scope = RecomposeScope(owner)

        scope.invalidate()

        assertEquals(1, owner.invalidated.size)
        assertSame(scope, owner.invalidated[0].first)
        assertNull(owner.invalidated[0].second)
    }

    @Test
    fun removerDropsOnlyTheInstancesWhoseInfoDiffersFromTheKey() {
        val owner = Owner()
        val scope = RecomposeScope(owner)
        val kept = Any()
        val stale = Any()
        val derived = Derived()
        val alsoKept = Any()
        // The arrays are filled by hand: kept and alsoKept carry 7, the key, while stale and
        // derived carry 3, so the remover should drop the middle two and shift alsoKept down to
        // index 1.
        val instances = IdentityIntMap().apply {
            keys = arrayOf(kept, stale, derived, alsoKept)
            values = intArrayOf(7, 3, 3, 7)
            size = 4
        }
        scope.tag = 7
        scope.instances = instances
        // pending holds one entry for derived followed by a null slot, and is expected to end up
        // null.
        scope.pending = IdentityMap().apply {
            keys = arrayOf(derived, null)
            values = arrayOf("computed", null)
            size = 1
        }
        for (instance in listOf(kept, stale, derived, alsoKept)) {
            owner.observations.add(instance, scope)
        }
        owner.derivedStates.add(derived, scope)

        InvalidScopeRemover(scope, 7, instances).invoke(owner)

        assertEquals(2, instances.size)
        assertSame(kept, instances.keys[0])
        assertSame(alsoKept, instances.keys[1])
        assertNull(instances.keys[2])
        assertTrue(owner.observations.contains(kept))
        assertFalse(owner.observations.contains(stale))
        // The dropped DerivedValue is removed from derivedStates as well as its instance slot.
        assertFalse(owner.derivedStates.contains(derived))
        assertNull(scope.pending)
        assertSame(instances, scope.instances)
    }
}
