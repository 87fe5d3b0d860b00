/*
 * Makes popUpTo also remove its target entry, so splash leaves the stack.
 */
package app.ads

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive :
    (PopUpToBuilder) -> Unit {
    override fun invoke(builder:
                        PopUpToBuilder) {
        builder.inclusive = true
    }
}
