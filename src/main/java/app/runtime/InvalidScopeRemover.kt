/*
 * When invoked with a composition, it prunes one recompose scope's instance map if the scope still
 * has the same tag and map it was created with. Entries whose int equals key are kept and
 * compacted in place. For each dropped entry, the scope's observation by the owner is removed. A
 * DerivedValue is also forgotten as derived state once nothing observes it, and is dropped from
 * the scope's pending map.
 */
package app.runtime

import androidx.compose.runtime.Composition
import collection.IdentityIntMap

class InvalidScopeRemover(
    val scope: RecomposeScope,
    val key: Int,
    val entries: IdentityIntMap
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1 as Composition
        // If the scope was retagged, or its instances map was replaced since this object was
        // built, nothing changes.
        if (scope.tag == key && entries == scope.instances && it is CompositionOwner) {
            val instances = entries
            val group = key
            val scopeToRemove = scope
            var write = 0
            @Suppress("UNCHECKED_CAST")
            val anchors = instances.keys as Array<Any?>
            val infos = instances.values as IntArray
            val end = instances.size
            var read = 0
            // Read scans every entry while write trails it over the kept ones. For example, infos
            // [k, x, k] with key k moves entry 2 to slot 1 and ends with write at 2.
            while (read < end) {
                val instance = anchors[read] as Any
                val info = infos[read]
                var shouldRemove = info != group
                if (shouldRemove) {
                    it.observations.removeValue(instance, scopeToRemove)
                    if (instance is DerivedValue) {
                        val observations = it.observations
                        // The derived state is removed only after no remaining scope observes the
                        // value.
                        if (!observations.contains(instance)) {
                            it.derivedStates.removeKey(instance)
                        }
                        val effectiveScope = scopeToRemove.pending
                        if (effectiveScope != null) {
                            val index = effectiveScope.find(instance)
                            if (index >= 0) {
                                @Suppress("UNCHECKED_CAST")
                                val keys = effectiveScope.keys as Array<Any?>
                                @Suppress("UNCHECKED_CAST")
                                val values = effectiveScope.values as Array<Any?>
                                val size = effectiveScope.size
                                val to = index + 1
                                // Shifts later entries left over the found index: size 3, index 0
                                // copies slots 1..2 to 0..1, nulls slot 2 and sets size 2.
                                keys.copyInto(keys, index, to, size)
                                values.copyInto(values, index, to, size)
                                val lastSlotIndex = size - 1
                                keys[lastSlotIndex] = null
                                values[lastSlotIndex] = null
                                effectiveScope.size = lastSlotIndex
                            }
                            // An emptied pending map is detached from the scope rather than kept
                            // empty.
                            if (effectiveScope.size == 0) {
                                scopeToRemove.pending = null
                            }
                        }
                    }
                }
                if (!shouldRemove) {
                    if (write != read) {
                        anchors[write] = instance
                        infos[write] = info
                    }
                    write++
                }
                read++
            }
            // Clears the trailing key slots so removed objects are not held; the int slots need no
            // clearing.
            var index = write
            while (index < end) {
                anchors[index] = null
                index++
            }
            instances.size = write
            // A scope left with no instances has its map set to null.
            if (entries.size == 0) {
                scope.instances = null
            }
        }
    }

}
