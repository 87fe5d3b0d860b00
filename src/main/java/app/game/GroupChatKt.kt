package app.game

import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.x0_2
import app.list.ListViewModel
import app.theme.AppColors
import app.theme.LocalAppColors
import chat.ChatScreen
import com.wellelin.scribbleio.R
import e0.y5_2
import g0.g_2
import g0.k1_2
import x.h1_2

/**
 * Shows the group chat as a dialog only while expanded is true; dismissing sets it back to false.
 */
fun ChatDialog(expanded: k1_2<Boolean>, listViewModel: ListViewModel, composer: g_2, changed: Int) {
    val restartComposer = composer.p(1478781557)
    // Bits 0xe track expanded: 4 if changed since the last composition, 2 if unchanged; bits 0x70
    // do the same for listViewModel with 32 and 16.
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.H(expanded)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.H(listViewModel)) 32 else 16)
    }
    // 0x5b == 18 means both arguments are unchanged, so the whole dialog can be skipped.
    if ((dirty and 0x5b) == 18 && restartComposer.s()) {
        restartComposer.w()
    } else if (expanded.value) {
        // Remembered dismiss callback, recreated when the state changes
        restartComposer.e(1157296644)
        val expandedChanged = restartComposer.H(expanded)
        var onDismiss = restartComposer.b0()

        // The dismiss lambda is cached and rebuilt only when expanded is a different state object.
        if (expandedChanged || onDismiss === g_2.a_2.a) {
            onDismiss = { expanded.value = false }
            restartComposer.F0(onDismiss)
        }
        restartComposer.R(false)
        val dialogFlags = dirty
        i2.b_2.a(
            onDismiss as () -> Unit, null,
            b1.b_2.y(restartComposer, 178121859, { dialogComposer: g_2, dialogChanged: Int ->
                if ((dialogChanged and 11) == 2 && dialogComposer.s()) {
                    dialogComposer.w()
                } else {
                    GroupChatContent(
                        expanded,
                        listViewModel,
                        null,
                        dialogComposer,
                        (dialogFlags and 14) or 64 or (dialogFlags and 112),
                        4,
                    )
                }
            }),
            restartComposer,
            384,
            2
        )
    }
    val scope = restartComposer.U()
    if (scope != null) {
        scope.d = { recomposer: g_2, _: Int -> ChatDialog(expanded, listViewModel, recomposer, changed or 1) }
    }
}

/**
 * Builds the chat dialog body: a padded column with the group chat title and the chat screen, 260
 * high.
 */
fun GroupChatContent(
    expanded: k1_2<Boolean>,
    listViewModel: ListViewModel,
    listState: y.m0_2?,
    _composer: g_2,
    _changed: Int,
    defaultMask: Int,
) {
    val restartComposer = _composer.p(1016968577)
    // Each parameter takes a 3-bit slot; arguments marked default in defaultMask are treated as
    // unchanged.
    var dirty =
        when {
            (defaultMask and 1) != 0 -> _changed or 6
            (_changed and 14) == 0 ->
                _changed or
                    (if (restartComposer.H(expanded)) 4 else 2)

            else -> _changed
        }.let {
            when {
                (defaultMask and 2) != 0 -> it or 48
                (_changed and 112) == 0 ->
                    it or
                        (if (restartComposer.H(listViewModel)) 32 else 16)

                else -> it
            }
        }.let {
            when {
                (_changed and 896) != 0 -> it
                (defaultMask and 4) != 0 -> it or 128
                else ->
                    it or
                        (if (restartComposer.H(listState)) 256 else 128)
            }
        }
    var state = listState

    // 731 == 146 means all three parameter slots report unchanged, allowing a skip.
    if ((dirty and 731) == 146 && restartComposer.s()) {
        restartComposer.w()
    } else {
        // Resolve the default list state
        restartComposer.t0()
        // On a forced restart where defaults must not be recomputed, the stored list state is
        // kept; otherwise a default state is made from the saved scroll position.
        if ((_changed and 1) != 0 && !restartComposer.Y()) {
            restartComposer.w()
            if ((defaultMask and 4) != 0) {
                // Clears the listState slot because its value now comes from defaults, not the
                // caller.
                dirty = dirty and 896.inv()
            }
        } else if ((defaultMask and 4) != 0) {
            state = db.b_2.P(listViewModel.chatState.scrollPosition, restartComposer)
            dirty = dirty and 896.inv()
        }
        restartComposer.S()

        val companion = r0.h_2.a_2.a
        val spacing = 8f
        val containerModifier = h0_2.z0(
            h0_2.F0(
                h1_2.n(companion),
                b0.g_2.a(spacing),
            ),
            (restartComposer.t(LocalAppColors) as AppColors).backgroundColor,
        )

        // Chat screen container
        restartComposer.e(-483455358)
        val measurePolicy = x.q_2.a(
            x.c_2.c,
            r0.a_2.a_3.k,
            restartComposer,
        )
        restartComposer.e(-1323940314)
        val density = restartComposer.t(x0_2.e_4) as g2.b_2
        val layoutDirection = restartComposer.t(x0_2.k_3) as g2.j_2
        val viewConfiguration = restartComposer.t(x0_2.o_3) as o2_2
        val nodeFactory = m1.a_2.a_3.b_4

        val content = k1.p_2.b(containerModifier)
        if (restartComposer.a !is g0.d_2) {
            ag.e_2.r0()
            throw NullPointerException()
        }
        restartComposer.r()
        if (restartComposer.K) {
            restartComposer.x(nodeFactory)
        } else {
            restartComposer.z()
        }
        restartComposer.x = false
        ag.e_2.R0(restartComposer, measurePolicy, m1.a_2.a_3.e_4)
        ag.e_2.R0(restartComposer, density, m1.a_2.a_3.d_4)
        ag.e_2.R0(restartComposer, layoutDirection, m1.a_2.a_3.f)
        androidx.concurrent.futures.a_2.k(
            0,
            content,
            a1.q_2.g(
                restartComposer,
                viewConfiguration,
                m1.a_2.a_3.g,
                restartComposer,
            ),
            restartComposer,
            2058660585,
            -1163856341,
        )

        y5_2.b(
            b1.b_2.P(
                R.string.group_chat,
                restartComposer,
            ),
            androidx.activity.o_2.M0(
                x.w_2(r0.a_2.a_3.l),
                spacing,
            ),
            (restartComposer.t(LocalAppColors) as AppColors).textColor,
            b6.g_2.L(26),
            null,
            x1.p_2.i,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            null,
            restartComposer,
            199680,
            0,
            65488,
        )
        // Fills the width at a fixed 260 height for the chat list.
        val chatModifier = h1_2.h(
            h1_2.g(companion),
            260f,
        )

        restartComposer.e(1157296644)
        val expandedChanged = restartComposer.H(expanded)
        var onChatClick = restartComposer.b0()

        // Clicking the chat area also closes the dialog; the callback is cached like the dialog's
        // dismiss.
        if (expandedChanged || onChatClick === g_2.a_2.a) {
            onChatClick = { expanded.value = false }
            restartComposer.F0(onChatClick)
        }
        restartComposer.R(false)
        ChatScreen(
            u.r_2.d(chatModifier, onChatClick as () -> Unit),
            state,
            listViewModel.chatState,
            ExitGameAction(listViewModel),
            restartComposer,
            ((dirty shr 3) and 112) or 512,
        )
        a1.j_2.k(
            restartComposer,
            false,
            false,
            true,
            false,
        )
        restartComposer.R(false)
    }
    // The restart re-passes the resolved state so the scroll position survives recomposition.
    restartComposer.U()?.d = { recomposer: g_2, _: Int ->
        GroupChatContent(
            expanded,
            listViewModel,
            state,
            recomposer,
            _changed or 1,
            defaultMask,
        )
    }
}
