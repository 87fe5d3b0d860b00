/*
 * Dismisses the update dialog by setting updateViewModel's updateState to null.
 */
package com.wellelin.scribbleio.ui.screens.main

import app.home.UpdateViewModel

internal class HideUpdateDialogLambda(private val updateViewModel: UpdateViewModel) : () -> Unit {
    override fun invoke() {
        updateViewModel.updateState.value = null
    }
}
