package app.colorpicker

import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.x0_2
import app.runtime.t0_2
import w0.p0_2
import x.h1_2

object ColorSwatchRow {
    // Bits of "defaults" mark the parameters that take their default value.
    @JvmStatic
    fun drawSwatchRow(
        modifier: r0.h_2?,
        controller: ColorPickerController,
        list: List<w0.u_2>?,
        colorPickerController: SwatchStyle?,
        itemIndex: Int,
        onSelect: ((Int, w0.u_2) -> Unit)?,
        onDismiss: ((g0.g_2, Int) -> Unit)?,
        onVisibilityChanged: ((Int, w0.u_2, g0.g_2, Int) -> Unit)?,
        onColorChanged: ((g0.g_2, Int) -> Unit)?,
        composer: g0.g_2,
        changed: Int,
        defaults: Int
    ) {
        // modifier, list and style are dereferenced with !! when their defaults bit is clear, so
        // passing null there throws.
        val restartable = composer.p(1870573603)
        val rowModifier: r0.h_2 = if ((defaults and 1) != 0) {
            r0.h_2.a_2.a
        } else {
            modifier!!
        }
        var flags: Int
        val colorList: List<w0.u_2>
        if ((defaults and 4) != 0) {
            colorList = defaultSwatchColors()
            // The default list replaces the caller's value, so that parameter's bits (0x380) in
            // changed are cleared. The same applies to style with 0x1c00.
            flags = changed and 0x380.inv()
        } else {
            colorList = list!!
            flags = changed
        }
        val style: SwatchStyle
        if ((defaults and 8) != 0) {
            style = SwatchStyle()
            flags = flags and 0x1c00.inv()
        } else {
            style = colorPickerController!!
        }
        // The flags after clearing are what the item content receives.
        val itemFlags = flags
        // Default -1 means no initial selection. It is not clamped against the list size.
        val initialIndex = if ((defaults and 0x10) != 0) -1 else itemIndex
        val selectAction = if ((defaults and 0x20) != 0) null else onSelect
        val dismissContent = if ((defaults and 0x40) != 0) null else onDismiss
        val visibilityContent = if ((defaults and 0x80) != 0) null else onVisibilityChanged
        val colorContent = if ((defaults and 0x100) != 0) null else onColorChanged

        // The colors list is remembered, so it is the same instance for the effect and for the
        // items.
        restartable.e(-492369756)
        var remembered = restartable.b0()
        if (remembered == g0.g_2.a_2.a) {
            remembered = p0.u_2<w0.u_2>()
            restartable.F0(remembered)
        }
        restartable.R(false)
        val colors = remembered as p0.u_2<w0.u_2>

        // A leading entry is inserted only with dismissContent and a trailing one only with
        // colorContent. Example: 25 defaults with both give 27 entries. The dismiss slot is 0, the
        // extra color slot is 26, and initialIndex 3 becomes index 4.
        t0_2.g({
            colors.addAll(colorList)
            if (dismissContent != null) {
                colors.add(0, w0.u_2(w0.u_2.f))
            }
            if (colorContent != null) {
                colors.add(w0.u_2(w0.u_2.f))
            }
            // The shift by one keeps the index pointing at the same color once the leading entry
            // is inserted.
            val index = initialIndex + (if (dismissContent != null) 1 else 0)
            controller.indexState.setValue(index)
            // Only indexes from 1 up to db.b_2.C(colorList) pick a color. -1 and 0 only set
            // indexState, even when no leading entry exists.
            if (1 <= index && index <= db.b_2.C(colorList)) {
                controller.selectColor(colors.get(index).a)
            }
        }, restartable)

        // One item is emitted per entry of colors, including the added leading and trailing
        // entries.
        y.f.d(h1_2.g(rowModifier), null, null, false, null, r0.a_2.a_3.j, null, false, { scope: y.h0_2 ->
            scope.b(colors.size, null, SwatchContentType(colors),
                b1.b_2.z(-1091073711, SwatchItemContent(colors, dismissContent, itemFlags, colorContent, colors,
                    visibilityContent, controller, style, selectAction), true))
        }, restartable, 196608, 222)

        val scope = restartable.U()
        if (scope != null) {
            // The replay keeps the original defaults bits. A set bit still swaps in a new default
            // list or a new SwatchStyle, ignoring the value passed here.
            scope.d = { nextComposer: g0.g_2, _: Int ->
                drawSwatchRow(
                    rowModifier,
                    controller,
                    colorList,
                    style,
                    initialIndex,
                    selectAction,
                    dismissContent,
                    visibilityContent,
                    colorContent,
                    nextComposer,
                    changed or 1,
                    defaults
                )
            }
        }
    }

    @JvmStatic
    fun drawSwatch(
        index: Int,
        selectedIndex: Int,
        color: Long, style: SwatchStyle,
        onSelect: (Int, w0.u_2) -> Unit, composer: g0.g_2, changed: Int
    ) {
        val restartable = composer.p(-781131986)
        // Each parameter owns 3 bits of changed: index 0xe, selectedIndex 0x70, color 0x380, style
        // 0x1c00, onSelect 0xe000. When the caller gave none, the higher value marks "differs" and
        // the lower marks "same".
        var dirty = if ((changed and 0xe) == 0) {
            (if (restartable.i(index)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartable.i(selectedIndex)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (restartable.j(color)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (restartable.H(style)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (restartable.H(onSelect)) 16384 else 8192)
        }
        // 9362 = 2+16+128+1024+8192, meaning all five are the same and bit 0 is clear. Only then,
        // and when s() is true, is the body skipped.
        if ((dirty and 0xb6db) == 9362 && restartable.s()) {
            restartable.w()
        } else {
            val modifier = r0.h_2.a_2.a
            // The outer cell always uses selectedSize plus padding 4. Only the inner swatch
            // switches size.
            val swatchModifier = h1_2.e(h1_2.j(androidx.activity.o_2.M0(modifier, 4f), style.selectedSize))
            restartable.e(1618982084)
            val callbackChanged = restartable.H(onSelect)
            // selectedIndex is not a key, so a change in selection reuses the stored callback.
            val keysChanged = restartable.H(index) or callbackChanged or restartable.H(w0.u_2(color))
            var onClick = restartable.b0()
            if (keysChanged || onClick == g0.g_2.a_2.a) {
                onClick = ColorSelectCallback(index, color, onSelect)
                restartable.F0(onClick)
            }
            restartable.R(false)
            val clickableModifier = u.r_2.d(swatchModifier, onClick as () -> Unit)

            restartable.e(733328855)
            val boxPolicy = x.i_2.c(r0.a_2.a_3.a, false, restartable)
            restartable.e(-1323940314)
            val density = restartable.t(x0_2.e_4) as g2.b_2
            val layoutDirection = restartable.t(x0_2.k_3) as g2.j_2
            val viewConfiguration = restartable.t(x0_2.o_3) as o2_2
            val nodeFactory = m1.a_2.a_3.b_4
            val boxContent = k1.p_2.b(clickableModifier)
            if (restartable.a !is g0.d_2) {
                ag.e_2.r0()
            }
            restartable.r()
            if (restartable.K) {
                restartable.x(nodeFactory)
            } else {
                restartable.z()
            }
            restartable.x = false
            ag.e_2.R0(restartable, boxPolicy, m1.a_2.a_3.e_4)
            ag.e_2.R0(restartable, density, m1.a_2.a_3.d_4)
            ag.e_2.R0(restartable, layoutDirection, m1.a_2.a_3.f)
            androidx.concurrent.futures.a_2.k(0, boxContent, a1.q_2.g(restartable, viewConfiguration, m1.a_2.a_3.g, restartable), restartable, 2058660585, -2137368960)

            val borderWidth = style.borderWidth
            val borderColor = style.borderColor
            // The border uses style.shape, and the clip uses the same shape.
            val borderedModifier = androidx.compose.ui.platform.h0_2.F0(
                androidx.activity.o_2.v(modifier, u.o_2(borderWidth, p0_2(borderColor)), style.shape),
                style.shape
            )
            // The swatch is centered in its cell, so the size change grows it evenly on all sides.
            val center = r0.a_2.a_3.d
            // The selected swatch is drawn larger than the others
            x.i_2.a(
                h1_2.j(
                    androidx.compose.ui.platform.h0_2.z0(borderedModifier.l(x.h_2(center, false)), color),
                    if (index == selectedIndex) style.selectedSize else style.size
                ),
                restartable, 0
            )
            // Only the third of these calls takes true. Keep them in step with the opening calls
            // above.
            restartable.R(false)
            restartable.R(false)
            restartable.R(true)
            restartable.R(false)
            restartable.R(false)
        }
        val scope = restartable.U()
        if (scope != null) {
            // The replay passes the original changed, to which the wrapper adds bit 0.
            scope.d = ColorSwatchRowWrapper(index, selectedIndex, color, style, onSelect, changed)
        }
    }

    /**
     * 25 fixed colors. Their order sets the item indexes that initialIndex refers to when the
     * default list is used.
     */
    @JvmStatic
    fun defaultSwatchColors(): List<w0.u_2> = db.b_2.I(
        w0.u_2(androidx.activity.o_2.f(4294447885L)),
        w0.u_2(androidx.activity.o_2.f(4290250509L)),
        w0.u_2(androidx.activity.o_2.f(4286185483L)),
        w0.u_2(androidx.activity.o_2.f(4294932736L)),
        w0.u_2(androidx.activity.o_2.f(4294965427L)),
        w0.u_2(androidx.activity.o_2.f(4294768417L)),
        w0.u_2(androidx.activity.o_2.f(4294500105L)),
        w0.u_2(androidx.activity.o_2.f(4287248896L)),
        w0.u_2(androidx.activity.o_2.f(4290829336L)),
        w0.u_2(androidx.activity.o_2.f(4287159584L)),
        w0.u_2(androidx.activity.o_2.f(4278705603L)),
        w0.u_2(androidx.activity.o_2.f(4278296739L)),
        w0.u_2(androidx.activity.o_2.f(4284074992L)),
        w0.u_2(androidx.activity.o_2.f(4278214655L)),
        w0.u_2(androidx.activity.o_2.f(4278332269L)),
        w0.u_2(androidx.activity.o_2.f(4294599905L)),
        w0.u_2(androidx.activity.o_2.f(4294725798L)),
        w0.u_2(androidx.activity.o_2.f(4292281194L)),
        w0.u_2(androidx.activity.o_2.f(4292580606L)),
        w0.u_2(androidx.activity.o_2.f(4289738232L)),
        w0.u_2(androidx.activity.o_2.f(4286262252L)),
        w0.u_2(androidx.activity.o_2.f(4289768110L)),
        w0.u_2(androidx.activity.o_2.f(4285957252L)),
        w0.u_2(androidx.activity.o_2.f(4281545523L)),
        w0.u_2(androidx.activity.o_2.f(4278848523L))
    )
}
