/*
 * Builds a click callback that hides the dialog by setting the shared visibility state to false.
 */
package app.game

import androidx.compose.runtime.MutableState

fun HideDialogAction(
    menuVisibility: MutableState<Boolean>
) = {
    menuVisibility.value = false
}
