/*
 * When invoked, this callback launches OpenPlayStoreCoroutine on the given scope, so the caller
 * returns at once and the store opens asynchronously.
 */
package com.wellelin.scribbleio.ui.screens.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.home.UpdateViewModel

internal class LaunchPlayStoreLambda(
    private val coroutineScope: CoroutineScope,
    private val updateViewModel: UpdateViewModel,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            OpenPlayStoreCoroutine(updateViewModel, activity).run()
        }
    }
}
