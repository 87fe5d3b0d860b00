package com.wellelin.scribbleio.ui.screens.main

import app.home.UpdateViewModel

internal class ClearAdStateLambda(private val updateViewModel: UpdateViewModel) : () -> Unit {
    override fun invoke() {
        updateViewModel.updateState.value = null
    }
}
