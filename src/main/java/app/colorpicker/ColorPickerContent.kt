package app.colorpicker

import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.x0_2
import com.skydoves.colorpickerview.ColorPickerView
import e0.q0_2
import app.runtime.l2_2
import kotlin.jvm.internal.Lambda
import x.h1_2

/**
 * Body of the picker dialog. The same colorPickerView is passed to both sliders, and the captured
 * fields are copied to locals on each invoke.
 */
class ColorPickerContent(
    @JvmField val onColorChanged: (w0.u_2) -> Unit,
    @JvmField val controller: jc.b_2,
    @JvmField val onVisibilityChanged: (Boolean) -> Unit,
    @JvmField val label: String,
    @JvmField val selectedIndex: Int
) : Lambda<Unit>(3), Function3<ColorPickerView, g0.g_2, Int, Unit> {

    /**
     * Builds a column holding two identical slider boxes, an 8-high spacer and the confirm button.
     * The fixed keys and the calls after each slider must stay in this order and count.
     */
    override fun invoke(colorPickerView: ColorPickerView, composer: g0.g_2, changed: Int) {
        val modifier = r0.h_2.a_2.a
        val padding = 6f
        val columnModifier = androidx.activity.o_2.N0(modifier, padding, 20)
        val horizontalAlignment = r0.a_2.a_3.l
        val onColorChanged = this.onColorChanged
        val controller = this.controller
        val onVisibilityChanged = this.onVisibilityChanged
        val label = this.label
        val selectedIndex = this.selectedIndex

        // Column holding the two sliders, a spacer and the confirm button
        composer.e(-483455358)
        // Every node below repeats the same sequence: a policy, the density, layout direction and
        // view configuration, the applier check, then the node.
        val columnPolicy = x.q_2.a(x.c_2.c, horizontalAlignment, composer)
        composer.e(-1323940314)
        val localDensity = x0_2.e_4
        val density = composer.t(localDensity) as g2.b_2
        val localLayoutDirection = x0_2.k_3
        val layoutDirection = composer.t(localLayoutDirection) as g2.j_2
        val localViewConfiguration = x0_2.o_3
        val viewConfiguration = composer.t(localViewConfiguration) as o2_2
        val nodeFactory = m1.a_2.a_3.b_4
        val columnContent = k1.p_2.b(columnModifier)
        // ag.e_2.r0() runs before any node is emitted when the applier is not a g0.d_2.
        if (composer.v() !is g0.d_2) {
            ag.e_2.r0()
        }
        composer.r()
        if (composer.m()) {
            composer.x(nodeFactory)
        } else {
            composer.z()
        }
        composer.u()
        val setMeasurePolicy = m1.a_2.a_3.e_4
        ag.e_2.R0(composer, columnPolicy, setMeasurePolicy)
        val setDensity = m1.a_2.a_3.d_4
        ag.e_2.R0(composer, density, setDensity)
        val setLayoutDirection = m1.a_2.a_3.f
        ag.e_2.R0(composer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = m1.a_2.a_3.g
        // The four R0 calls apply the policy, density, layout direction and view configuration in
        // this order, and each box repeats it.
        a1.n_2.k(0, columnContent, a1.j_2.f(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585, -1163856341)

        // First slider box
        val firstBoxModifier = androidx.activity.o_2.O0(modifier, 0.0f, padding, 1)
        // The box starts at the top and has padding 6 on one axis only, so the two boxes are
        // spaced apart without horizontal padding.
        composer.e(733328855)
        val topStart = r0.a_2.a_3.a
        val firstBoxPolicy = x.i_2.c(topStart, false, composer)
        composer.e(-1323940314)
        val firstBoxDensity = composer.t(localDensity) as g2.b_2
        val firstBoxLayoutDirection = composer.t(localLayoutDirection) as g2.j_2
        val firstBoxViewConfiguration = composer.t(localViewConfiguration) as o2_2
        val firstBoxContent = k1.p_2.b(firstBoxModifier)
        if (composer.v() !is g0.d_2) {
            ag.e_2.r0()
        }
        composer.r()
        if (composer.m()) {
            composer.x(nodeFactory)
        } else {
            composer.z()
        }
        composer.u()
        ag.e_2.R0(composer, firstBoxPolicy, setMeasurePolicy)
        ag.e_2.R0(composer, firstBoxDensity, setDensity)
        ag.e_2.R0(composer, firstBoxLayoutDirection, setLayoutDirection)
        ag.e_2.R0(composer, firstBoxViewConfiguration, setViewConfiguration)
        composer.h()
        a1.n_2.k(0, firstBoxContent, l2_2(composer), composer, 2058660585, -2137368960)
        val fillWidth = h1_2.g(modifier)
        val sliderHeight = 26f
        val sliderModifier = h1_2.h(fillWidth, sliderHeight)
        val cornerRadius = 4f
        // Both sliders share one modifier shape: full width, 26 high, corners rounded by 4. Only
        // the db.b_2 call differs, e here and f below.
        db.b_2.e(h0_2.F0(sliderModifier, b0.g_2.a(cornerRadius)), null, colorPickerView, 0.0f, 0, 0L, 0.0f, null, composer, 512, 250)
        // This tail matches the second box's tail call for call. Changing one without the other
        // unbalances the column.
        composer.F()
        composer.F()
        composer.G()
        composer.F()
        composer.F()

        // Second slider box
        val secondBoxModifier = androidx.activity.o_2.O0(modifier, 0.0f, padding, 1)
        composer.e(733328855)
        val secondBoxPolicy = x.i_2.c(topStart, false, composer)
        composer.e(-1323940314)
        val secondBoxDensity = composer.t(localDensity) as g2.b_2
        val secondBoxLayoutDirection = composer.t(localLayoutDirection) as g2.j_2
        val secondBoxViewConfiguration = composer.t(localViewConfiguration) as o2_2
        val secondBoxContent = k1.p_2.b(secondBoxModifier)
        if (composer.v() !is g0.d_2) {
            ag.e_2.r0()
        }
        composer.r()
        if (composer.m()) {
            composer.x(nodeFactory)
        } else {
            composer.z()
        }
        composer.u()
        ag.e_2.R0(composer, secondBoxPolicy, setMeasurePolicy)
        ag.e_2.R0(composer, secondBoxDensity, setDensity)
        ag.e_2.R0(composer, secondBoxLayoutDirection, setLayoutDirection)
        ag.e_2.R0(composer, secondBoxViewConfiguration, setViewConfiguration)
        composer.h()
        a1.n_2.k(0, secondBoxContent, l2_2(composer), composer, 2058660585, -2137368960)
        db.b_2.f(h0_2.F0(h1_2.h(h1_2.g(modifier), sliderHeight), b0.g_2.a(cornerRadius)), null, colorPickerView, 0.0f, 0, 0L, 0.0f, null, composer, 512, 250)
        composer.F()
        composer.F()
        composer.G()
        composer.F()
        composer.F()

        // Spacer of 8 between the sliders and the button.
        h0_2.t0(h1_2.h(modifier, 8f), composer, 6)
        // ConfirmClick holds the color callback, the controller and the visibility callback. The
        // button label is built from label and selectedIndex.
        q0_2.a(ConfirmClick(onColorChanged, controller, onVisibilityChanged), null, false, null, null, null, null, null, null,
            b1.b_2.y(composer, -2143643895, ConfirmLabel(label, selectedIndex)), composer, 805306368, 510)
        // These trailing calls belong to the column opened at the top, not to either box.
        composer.F()
        composer.F()
        composer.G()
        composer.F()
        composer.F()
    }
}
