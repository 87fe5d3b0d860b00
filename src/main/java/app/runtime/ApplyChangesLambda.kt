/*
 * Takes an applier, a slot editor and a remember tracker, and calls down on the applier once for
 * each stored value, in array order.
 */
package app.runtime

import androidx.compose.runtime.Applier

class ApplyChangesLambda(
    val values: Array<Any?>
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        @Suppress("UNCHECKED_CAST")
        p1 as Applier<Any?>
        p2 as SlotEditor
        p3 as RememberTracker
        for (instance in values) {
            p1.down(instance)
        }
    }

}
