package com.wellelin.scribbleio.ui.screens.main

/**
 * Shared do-nothing callback for places that need a () -> Unit.
 */
internal object NoOpLambda : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
