package app.ads

import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.x0_2
import app.theme.TitleColor
import e0.r0_2
import e0.s0_2
import e0.y5_2
import g0.k1_2
import g0.l2_2
import u.o1_2
import x.a1_2
import x.h1_2
import x.l1_2

/**
 * Lays out the logo with the app title, the sketchbook drawing and [content]
 * one below the other in a full-screen constraint layout.
 */
fun ScribbleScreen(
    content: (g0.g_2, Int) -> Unit,
    parentComposer: g0.g_2,
    changed: Int,
) {
    val composer = parentComposer.p(1132076646)
    // When the low bits of changed (mask 0xe) are zero, they are filled from composer.H(content)
    // as 4 or 2; otherwise changed is used as given.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composer.H(content)) 4 else 2) or changed
    } else {
        changed
    }
    // Only when the masked value is exactly 2 and composer.s() holds does the body skip everything
    // and call w() instead of laying out.
    if ((dirty and 0xb) == 2 && composer.s()) {
        composer.w()
    } else {
        val rootModifier = h1_2.f(
            h0_2.y0(r0.h_2.a_2.a, (composer.t(s0_2.a_5) as r0_2).a(), w0.h0_2.a)
        )
        composer.e(-270267587)
        composer.e(-3687241)
        // Each slot read by b0() is compared by identity with the shared empty marker. A new
        // object is created and stored with F0 only on the first pass, so later passes reuse the
        // same instance.
        var measurerSlot = composer.b0()
        val empty = g0.g_2.a_2.a
        if (measurerSlot === empty) {
            measurerSlot = j2.q_2()
            composer.F0(measurerSlot)
        }
        composer.R(false)
        val measurer = measurerSlot as j2.q_2
        composer.e(-3687241)
        var scopeSlot = composer.b0()
        if (scopeSlot === empty) {
            scopeSlot = j2.k_2()
            composer.F0(scopeSlot)
        }
        composer.R(false)
        val scope = scopeSlot as j2.k_2
        composer.e(-3687241)
        var remeasureSlot = composer.b0()
        if (remeasureSlot === empty) {
            remeasureSlot = h0_2.p1(false)
            composer.F0(remeasureSlot)
        }
        composer.R(false)
        val remeasureRequester = remeasureSlot as k1_2
        composer.e(-441911751)
        composer.e(-3687241)
        var constraintSetSlot = composer.b0()
        if (constraintSetSlot === empty) {
            constraintSetSlot = j2.m_2(scope)
            composer.F0(constraintSetSlot)
        }
        composer.R(false)
        val constraintSet = constraintSetSlot as j2.m_2
        composer.e(-3686930)
        // The policy pair is rebuilt when H(257) reports a change or the slot is still empty. Both
        // halves are built from the same measurer, constraint set and remeasure requester.
        val optimizationChanged = composer.H(257)
        var policySlot = composer.b0()
        if (optimizationChanged || policySlot === empty) {
            val policy = j2.h_2(measurer, constraintSet, remeasureRequester)
            val onHelpersChanged = j2.i_2(remeasureRequester, constraintSet)
            policySlot = Pair(policy, onHelpersChanged)
            composer.F0(policySlot)
        }
        composer.R(false)
        val policyPair = policySlot as Pair<*, *>
        composer.R(false)
        // Only the first element of the pair is used here. The second is stored alongside it but
        // is not read in this function.
        val measurePolicy = policyPair.first as k1.y_2

        val layoutContent: (g0.g_2, Int) -> Unit = { innerComposer, innerChanged ->
            if (((innerChanged and 0xb) xor 2) == 0 && innerComposer.s()) {
                innerComposer.w()
            } else {
                // The scope is reset before the refs are created, so the three refs come out in
                // the same order on every pass.
                scope.a.clear()
                scope.c = 0
                if (scope.b == null) {
                    scope.b = scope.b_2()
                }
                // the references object creates its refs on this same scope
                val logoRef = scope.b()
                val drawingRef = scope.b()
                val contentRef = scope.b()
                val modifierCompanion = r0.h_2.a_2.a

                innerComposer.e(1157296644)
                // The cached lambda depends on drawingRef, so it is rebuilt only when H reports
                // that drawingRef changed or when nothing is cached yet.
                val logoChanged = innerComposer.H(drawingRef)
                var logoConstraints = innerComposer.f()
                if (logoChanged || logoConstraints === g0.g_2.a_2.a) {
                    // The logo row is pinned to both sides of the parent, 32f from the parent's
                    // top, with its bottom on the drawing's top.
                    logoConstraints = { constrain: j2.d_2 ->
                        ck.c_2.q(constrain.d, constrain.c.b)
                        ck.c_2.q(constrain.f, constrain.c.d)
                        h0_2.i1(constrain.e, constrain.c.c, 32f, 4)
                        h0_2.i1(constrain.g, drawingRef.c, 0.0f, 6)
                    }
                    innerComposer.B(logoConstraints)
                }
                innerComposer.F()
                @Suppress("UNCHECKED_CAST")
                val logoModifier = j2.k_2.a(logoRef, logoConstraints as (j2.d_2) -> Unit)
                innerComposer.e(693286680)
                val rowPolicy = a1_2.a(x.c_2.a, r0.a_2.a_3.i, innerComposer)
                innerComposer.e(-1323940314)
                val densityLocal = x0_2.e_4
                val density = innerComposer.t(densityLocal) as g2.b_2
                val layoutDirectionLocal = x0_2.k_3
                val layoutDirection = innerComposer.t(layoutDirectionLocal) as g2.j_2
                val viewConfigurationLocal = x0_2.o_3
                val viewConfiguration = innerComposer.t(viewConfigurationLocal) as o2_2
                val nodeConstructor = m1.a_2.a_3.b_4
                val rowMaterializer = k1.p_2.b(logoModifier)
                // Every layout node needs v() to be a g0.d_2. Otherwise the code calls ag.e_2.r0()
                // and then throws.
                if (innerComposer.v() !is g0.d_2) {
                    ag.e_2.r0()
                    throw NullPointerException()
                }
                innerComposer.r()
                // m() selects between creating a new node with nodeConstructor and reusing the
                // existing one with z().
                if (innerComposer.m()) {
                    innerComposer.x(nodeConstructor)
                } else {
                    innerComposer.z()
                }
                innerComposer.u()
                val setMeasure = m1.a_2.a_3.e_4
                ag.e_2.R0(innerComposer, rowPolicy, setMeasure)
                val setDensity = m1.a_2.a_3.d_4
                ag.e_2.R0(innerComposer, density, setDensity)
                val setLayout = m1.a_2.a_3.f
                ag.e_2.R0(innerComposer, layoutDirection, setLayout)
                val setConfig = m1.a_2.a_3.g
                a1.n_2.k(
                    0,
                    rowMaterializer,
                    a1.j_2.f(innerComposer, viewConfiguration, setConfig, innerComposer),
                    innerComposer,
                    2058660585,
                    -678309503
                )
                val logoImageModifier = h1_2.h(
                    h1_2.l(modifierCompanion, 140f),
                    80f
                )
                o1_2.b(
                    f1.c_2.Z(com.wellelin.scribbleio.R.drawable.scribble_logo_transparent, innerComposer),
                    logoImageModifier,
                    innerComposer,
                    0x1b8
                )
                val centerVertically = r0.a_2.a_3.j
                val titleModifier = l1_2(centerVertically)
                y5_2.b(
                    b1.b_2.P(com.karumi.dexter.R.string.app_name, innerComposer),
                    titleModifier,
                    TitleColor,
                    b6.g_2.L(36),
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
                    innerComposer,
                    200064,
                    0,
                    65488
                )
                // These closing calls must mirror the opening e(...) and r() calls of this row, in
                // reverse order.
                innerComposer.F()
                innerComposer.F()
                innerComposer.G()
                innerComposer.F()
                innerComposer.F()

                innerComposer.e(511388516)
                // This lambda reads both logoRef and contentRef, so a change in either one
                // rebuilds it.
                val drawingChanged = innerComposer.H(logoRef) or innerComposer.H(contentRef)
                var drawingConstraints = innerComposer.f()
                if (drawingChanged || drawingConstraints === g0.g_2.a_2.a) {
                    // The drawing sits between the logo's bottom and the content's top and spans
                    // the full width.
                    drawingConstraints = { constrain: j2.d_2 ->
                        ck.c_2.q(constrain.d, constrain.c.b)
                        ck.c_2.q(constrain.f, constrain.c.d)
                        h0_2.i1(constrain.e, logoRef.e, 0.0f, 6)
                        h0_2.i1(constrain.g, contentRef.c, 0.0f, 6)
                    }
                    innerComposer.B(drawingConstraints)
                }
                innerComposer.F()
                @Suppress("UNCHECKED_CAST")
                val drawingModifier = h1_2.h(
                    h1_2.g(j2.k_2.a(drawingRef, drawingConstraints as (j2.d_2) -> Unit)),
                    280f
                )
                innerComposer.e(733328855)
                val boxPolicy = x.i_2.c(r0.a_2.a_3.a, false, innerComposer)
                innerComposer.e(-1323940314)
                val boxDensity = innerComposer.t(densityLocal) as g2.b_2
                val boxLayoutDirection = innerComposer.t(layoutDirectionLocal) as g2.j_2
                val boxViewConfiguration = innerComposer.t(viewConfigurationLocal) as o2_2
                val boxMaterializer = k1.p_2.b(drawingModifier)
                if (innerComposer.v() !is g0.d_2) {
                    ag.e_2.r0()
                    throw NullPointerException()
                }
                innerComposer.r()
                if (innerComposer.m()) {
                    innerComposer.x(nodeConstructor)
                } else {
                    innerComposer.z()
                }
                innerComposer.u()
                ag.e_2.R0(innerComposer, boxPolicy, setMeasure)
                ag.e_2.R0(innerComposer, boxDensity, setDensity)
                ag.e_2.R0(innerComposer, boxLayoutDirection, setLayout)
                ag.e_2.R0(innerComposer, boxViewConfiguration, setConfig)
                innerComposer.h()
                a1.n_2.k(
                    0,
                    boxMaterializer,
                    l2_2(innerComposer),
                    innerComposer,
                    2058660585,
                    -2137368960
                )
                val backgroundModifier = h1_2.f(modifierCompanion)
                o1_2.b(
                    f1.c_2.Z(com.wellelin.scribbleio.R.drawable.sketchbook_bg, innerComposer),
                    backgroundModifier,
                    innerComposer,
                    0x1b8
                )
                // The drawing image is offset by 30f on the second axis, relative to the
                // background that fills the box.
                val drawingImageModifier = androidx.activity.o_2.O0(h1_2.f(modifierCompanion), 0.0f, 30f, 1)
                o1_2.b(
                    f1.c_2.Z(com.wellelin.scribbleio.R.drawable.drawing_content, innerComposer),
                    drawingImageModifier,
                    innerComposer,
                    0x1b8
                )
                innerComposer.F()
                innerComposer.F()
                innerComposer.G()
                innerComposer.F()
                innerComposer.F()

                innerComposer.e(1157296644)
                val contentChanged = innerComposer.H(drawingRef)
                var contentConstraints = innerComposer.f()
                if (contentChanged || contentConstraints === g0.g_2.a_2.a) {
                    // The content column runs from the drawing's bottom to the parent's bottom
                    // edge.
                    contentConstraints = { constrain: j2.d_2 ->
                        ck.c_2.q(constrain.d, constrain.c.b)
                        ck.c_2.q(constrain.f, constrain.c.d)
                        h0_2.i1(constrain.e, drawingRef.e, 0.0f, 6)
                        h0_2.i1(constrain.g, constrain.c.e, 0.0f, 6)
                    }
                    innerComposer.B(contentConstraints)
                }
                innerComposer.F()
                @Suppress("UNCHECKED_CAST")
                val contentModifier = j2.k_2.a(contentRef, contentConstraints as (j2.d_2) -> Unit)
                innerComposer.e(-483455358)
                val columnPolicy = x.q_2.a(x.c_2.c, r0.a_2.a_3.k, innerComposer)
                innerComposer.e(-1323940314)
                val columnDensity = innerComposer.t(densityLocal) as g2.b_2
                val columnLayoutDirection = innerComposer.t(layoutDirectionLocal) as g2.j_2
                val columnViewConfiguration = innerComposer.t(viewConfigurationLocal) as o2_2
                val columnMaterializer = k1.p_2.b(contentModifier)
                if (innerComposer.v() !is g0.d_2) {
                    ag.e_2.r0()
                    throw NullPointerException()
                }
                innerComposer.r()
                if (innerComposer.m()) {
                    innerComposer.x(nodeConstructor)
                } else {
                    innerComposer.z()
                }
                innerComposer.u()
                ag.e_2.R0(innerComposer, columnPolicy, setMeasure)
                ag.e_2.R0(innerComposer, columnDensity, setDensity)
                ag.e_2.R0(innerComposer, columnLayoutDirection, setLayout)
                ag.e_2.R0(innerComposer, columnViewConfiguration, setConfig)
                innerComposer.h()
                a1.n_2.k(
                    0,
                    columnMaterializer,
                    l2_2(innerComposer),
                    innerComposer,
                    2058660585,
                    -1163856341
                )
                // Only the content bits of dirty (mask 0xe) are passed on to content.
                content(innerComposer, dirty and 0xe)
                innerComposer.F()
                innerComposer.F()
                innerComposer.G()
                innerComposer.F()
                innerComposer.F()
            }
        }

        // Measuring is handled by measurePolicy, and the layout body is wrapped through b1.b_2.y.
        k1.p_2.a(
            q1.p_2.a(rootModifier, false) { receiver: q1.a0_2 ->
                j2.s_2.b.a(receiver, j2.s_2.a[0], measurer)
            },
            b1.b_2.y(composer, -819894182, layoutContent),
            measurePolicy,
            composer,
            48,
            0
        )
        composer.R(false)
    }
    val updateScope = composer.U()
    // On restart the function runs again with the same content, and bit 1 is set in changed.
    if (updateScope != null) {
        // The callback calls ScribbleScreen again with the original changed value plus bit 1, not
        // with dirty.
        updateScope.d = { restartComposer: g0.g_2, _: Int ->
            ScribbleScreen(content, restartComposer, changed or 1)
        }
    }
}
