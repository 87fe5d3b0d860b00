/*
 * Navigation option that clears the back stack through the splash route.
 */
package app.ads

import androidx.navigation.NavOptionsBuilder

object NavigateToPopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("splash", PopUpToInclusive)
    }
}
