/*
 * Returns the parent of the given ViewParent, or null when it has none.
 */
package app.view

import android.view.ViewParent

object ParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(parent: ViewParent): ViewParent? = parent.getParent()
}
