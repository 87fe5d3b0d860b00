package app.game

import g0.k1_2
import viewmodel.ListViewModel

// ─── Recomposition helper ───────────────────────────────────────────────────

class GameScreenRecomposer(
    val flag: k1_2<Boolean>,
    val controller: ListViewModel,
    val modifier: y.m0_2,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<g0.g_2, Int, Unit> {
    override fun invoke(composer: g0.g_2, unused: Int) {
        // Setting bit 1 of changedFlags forces the recomposed call to run in full.
        GroupChatContent(flag, controller, modifier, composer, changedFlags or 1, defaultFlags)
    }
}
