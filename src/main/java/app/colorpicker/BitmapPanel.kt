package app.colorpicker

import androidx.compose.ui.platform.h0_2
import app.runtime.k1_2
import u.o1_2
import w0.c0_2
import w0.z_2

object BitmapPanel {
    /**
     * The clickable bitmap opens the color dialog. Picking a color clears the paint via j(null)
     * and resets indexState to -1.
     */
    @JvmStatic
    fun drawPanel(
        modifier: r0.h_2, controller: ColorPickerController, bitmap: z_2,
        composer: g0.g_2, changed: Int
    ) {
        val restartable = composer.p(1768741549)

        // The flag is created from false only while the slot still holds the empty marker, so
        // later runs keep its current value.
        restartable.e(-492369756)
        var remembered = restartable.b0()
        val empty = g0.g_2.a_2.a
        if (remembered == empty) {
            remembered = h0_2.p1(false)
            restartable.F0(remembered)
        }
        restartable.R(false)
        val showDialog = remembered as k1_2<Boolean>

        restartable.e(1157296644)
        val stateChanged = restartable.H(showDialog)
        var onClick = restartable.b0()
        // The click lambda is rebuilt only when showDialog differs or nothing is stored yet.
        // Clicking sets the flag to true.
        if (stateChanged || onClick == empty) {
            onClick = { showDialog.setValue(true) }
            restartable.F0(onClick)
        }
        restartable.R(false)
        o1_2.b(bitmap, u.r_2.d(modifier, onClick as () -> Unit), restartable, 56)

        ColorDialogs.colorDialog(controller, showDialog, 0L, null,
            controller.colorState.getValue() as w0.u_2, { _: w0.u_2 ->
                (controller.paintState.getValue() as c0_2).j(null)
                // -1 matches the "no initial index" value used by the swatch row.
                controller.indexState.setValue(-1)
            }, restartable, 56, 12)

        val scope = restartable.U()
        // Replays drawPanel with the same inputs and bit 0 of changed set.
        if (scope != null) scope.d = { nextComposer: g0.g_2, _: Int ->
            drawPanel(
                modifier,
                controller,
                bitmap,
                nextComposer,
                changed or 1
            )
        }
    }
}
