package app.game

import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.platform.o2_2
import e0.y5_2
import g0.l2_2
import theme.AppColors
import theme.AppTheme
import x.h1_2

fun Content(exitGame: () -> Unit, composer: g0.g_2, changed: Int) {
    val composerImpl = composer.p(-527331337)

    // Marks whether exitGame differs from the previous composition
    var dirty = changed
    // Only compares exitGame when the caller left its change bits unset; 4 means changed, 2 means
    // the same.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.H(exitGame)) 4 else 2) or changed
    }

    // When nothing changed and skipping is allowed, the whole body is skipped and the prior output
    // reused.
    if ((dirty and 0xb) == 2 && composerImpl.s()) {
        composerImpl.w()
    } else {
        val modifier = r0.h_2.a_2.a
        val boxModifier = h1_2.f(modifier)

        // These group keys must stay paired with the matching R(false) calls at the end, or
        // slot-table groups go out of balance.
        composerImpl.e(733328855)

        val boxPolicy = x.i_2.c(r0.a_2.a_3.a, false, composerImpl)

        composerImpl.e(-1323940314)

        // Density, layout direction and view configuration are read from composition locals and
        // written onto each new layout node.
        val densityLocal = androidx.compose.ui.platform.x0_2.e_4
        val density = composerImpl.t(densityLocal) as g2.b_2
        val layoutDirectionLocal = androidx.compose.ui.platform.x0_2.k_3
        val layoutDirection = composerImpl.t(layoutDirectionLocal) as g2.j_2
        val viewConfigurationLocal = androidx.compose.ui.platform.x0_2.o_3
        val viewConfiguration = composerImpl.t(viewConfigurationLocal) as o2_2

        val nodeFactory = m1.a_2.a_3.b_4
        val boxContent = k1.p_2.b(boxModifier)
        // Emitting a node requires the composer's applier to be a g0.d_2; otherwise this throws.
        if (composerImpl.a !is g0.d_2) {
            ag.e_2.r0()
            throw NullPointerException()
        }
        composerImpl.r()
        // While inserting, a new node is created from the factory; otherwise the existing node is
        // reused.
        if (composerImpl.K) {
            composerImpl.x(nodeFactory)
        } else {
            composerImpl.z()
        }
        composerImpl.x = false

        val setPolicy = m1.a_2.a_3.e_4
        ag.e_2.R0(composerImpl, boxPolicy, setPolicy)
        val setDensity = m1.a_2.a_3.d_4
        ag.e_2.R0(composerImpl, density, setDensity)
        val setLayoutDirection = m1.a_2.a_3.f
        ag.e_2.R0(composerImpl, layoutDirection, setLayoutDirection)
        val setViewConfiguration = m1.a_2.a_3.g
        androidx.concurrent.futures.a_2.k(
            0,
            boxContent,
            a1.q_2.g(composerImpl, viewConfiguration, setViewConfiguration, composerImpl),
            composerImpl,
            2058660585,
            -2137368960
        )

        // Content column gets 20 units of padding on one axis and is aligned inside the box.
        val modifier2 = androidx.activity.o_2.O0(h1_2.n(modifier), 20, 0.0f, 2)

        val alignment = r0.a_2.a_3.d
        val noInspectorInfo = n1_2.a_5
        val modifier3 = modifier2.l(x.h_2(alignment, false))

        composerImpl.e(-483455358)

        val columnPolicy = x.q_2.a(x.c_2.c, r0.a_2.a_3.k, composerImpl)

        composerImpl.e(-1323940314)

        val columnDensity = composerImpl.t(densityLocal) as g2.b_2
        val columnLayoutDirection = composerImpl.t(layoutDirectionLocal) as g2.j_2
        val columnViewConfiguration = composerImpl.t(viewConfigurationLocal) as o2_2
        val columnContent = k1.p_2.b(modifier3)
        if (composerImpl.a !is g0.d_2) {
            ag.e_2.r0()
            throw NullPointerException()
        }
        composerImpl.r()
        if (composerImpl.K) {
            composerImpl.x(nodeFactory)
        } else {
            composerImpl.z()
        }
        composerImpl.x = false

        ag.e_2.R0(composerImpl, columnPolicy, setPolicy)
        ag.e_2.R0(composerImpl, columnDensity, setDensity)
        ag.e_2.R0(composerImpl, columnLayoutDirection, setLayoutDirection)
        ag.e_2.R0(composerImpl, columnViewConfiguration, setViewConfiguration)
        // Column policy and locals are set before its content is emitted.
        composerImpl.h()
        androidx.concurrent.futures.a_2.k(0, columnContent, l2_2(composerImpl), composerImpl, 2058660585, -1163856341)

        val centerHorizontally = r0.a_2.a_3.l
        val textModifier = x.w_2(centerHorizontally)
        // Deleted-game message at size 24, colored from the theme's text color.
        y5_2.b(
            b1.b_2.P(com.wellelin.scribbleio.R.string.game_deleted, composerImpl),
            textModifier,
            (composerImpl.t(AppTheme.LocalAppColors) as AppColors).text,
            b6.g_2.L(24),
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
            composerImpl,
            199680,
            0,
            65488
        )

        val buttonModifier = x.w_2(centerHorizontally)

        // Reuse the remembered click handler unless exitGame changed
        composerImpl.e(1157296644)
        val exitGameChanged = composerImpl.H(exitGame)
        var onClick: Any? = composerImpl.b0()
        // A new lambda is stored only when exitGame changed or the slot is still empty.
        if (exitGameChanged || onClick == g0.g_2.a_2.a) {
            onClick = { exitGame() }
            composerImpl.F0(onClick)
        }
        composerImpl.R(false)

        e0.q0_2.a(
            onClick as () -> Unit,
            buttonModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            GameComposableLambdas.exitButtonContent,
            composerImpl,
            805306368,
            508
        )
        // These calls close the column and box groups opened above, in reverse order.
        a1.j_2.k(composerImpl, false, false, true, false)
        a1.j_2.k(composerImpl, false, false, false, true)
        composerImpl.R(false)
        composerImpl.R(false)
    }

    // Lets the runtime call this function again when the scope is invalidated
    val scope = composerImpl.U()
    if (scope != null) {
        // Restarts reuse the original changed flags with bit 1 set so the recomposition is forced.
        scope.d = { nextComposer: g0.g_2, _: Int -> Content(exitGame, nextComposer, changed or 1) }
    }
}
