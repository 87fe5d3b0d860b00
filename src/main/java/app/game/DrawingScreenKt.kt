package app.game

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.x0_2
import app.theme.AppColors
import app.theme.LocalAppColors
import app.utils.findActivity
import com.wellelin.scribbleio.R
import g0.g_2
import u.o1_2
import x.h1_2

/**
 * Draws the sketchbook background and, when a bitmap is given, the drawing on top of it inside a
 * Box layout.
 */
fun DrawingScreen(modifier: r0.h_2, bitmap: Bitmap?, composer: g_2, changed: Int) {
    val restartComposer = composer.p(447983133)
    val modifierFlags = changed and 0xe

    // Box layout node holding the background and the drawing
    restartComposer.e(733328855)
    val measurePolicy = x.i_2.c(r0.a_2.a_3.a, false, restartComposer)
    restartComposer.e(-1323940314)
    val density = restartComposer.t(x0_2.e_4) as g2.b_2
    val layoutDirection = restartComposer.t(x0_2.k_3) as g2.j_2
    val viewConfiguration = restartComposer.t(x0_2.o_3) as o2_2
    val nodeFactory = m1.a_2.a_3.b_4
    val content = k1.p_2.b(modifier)
    // Folds the modifier's changed bits into the Box content flags; the trailing 6 marks the scope
    // argument as static.
    val boxFlags = ((((modifierFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
    if (restartComposer.a !is g0.d_2) {
        ag.e_2.r0()
        throw NullPointerException()
    }
    // The node must be started before the measure policy, density and layout direction are set on
    // it.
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
    content.invoke(
        a1.q_2.g(restartComposer, viewConfiguration, m1.a_2.a_3.g, restartComposer),
        restartComposer,
        (boxFlags shr 3) and 0x70,
    )
    restartComposer.e(2058660585)
    restartComposer.e(-2137368960)
    if ((((boxFlags shr 9) and 0xe) and 0xb) == 2 && restartComposer.s()) {
        restartComposer.w()
    } else if (((((modifierFlags shr 6) and 0x70) or 6) and 0x51) == 16 && restartComposer.s()) {
        restartComposer.w()
    } else {
        val backgroundModifier = h0_2.z0(
            h1_2.f(r0.h_2.a_2.a),
            (restartComposer.t(LocalAppColors) as AppColors).backgroundColor,
        )
        o1_2.b(
            f1.c_2.Z(
                R.drawable.sketchbook_bg,
                restartComposer,
            ),
            backgroundModifier,
            restartComposer,
            56,
        )

        // Without a bitmap only the background is shown.
        if (bitmap != null) {
            val activity = findActivity(restartComposer.t(c0_2.b_4) as Context)
            // Runs once per composition entry because the key is Unit.
            g0.t0_2.e(
                Unit,
                {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 30 the window is set not to fit system windows; older versions
                    // instead resize for the soft keyboard.
                    if (sdkInt >= 30) {
                        val window = activity?.window
                        if (window != null) {
                            if (sdkInt >= 30) {
                                h3.s0_2.a(window, false)
                            } else {
                                h3.r0_2.a(window, false)
                            }
                        }
                    } else {
                        // SOFT_INPUT_ADJUST_RESIZE
                        activity?.window?.setSoftInputMode(16)
                    }
                },
                restartComposer,
            )
            // The drawing is padded 30 left, 40 top, 30 right, 20 bottom.
            o1_2.b(
                w0.d_2(bitmap),
                androidx.activity.o_2.P0(
                    h1_2.f(modifier),
                    30f,
                    40f,
                    30f,
                    20f,
                ),
                restartComposer,
                56,
            )
        }
    }
    // Closes the groups opened for the Box; these must balance the earlier starts.
    a1.j_2.k(
        restartComposer,
        false,
        false,
        true,
        false,
    )
    restartComposer.R(false)
    // Re-runs with bit 1 set so the restarted call is treated as forced.
    restartComposer.U()?.d = { recomposer: g_2, _: Int ->
        DrawingScreen(modifier, bitmap, recomposer, changed or 1)
    }
}
