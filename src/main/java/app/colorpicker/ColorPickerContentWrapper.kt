package app.colorpicker

import kotlin.jvm.internal.Lambda

class ColorPickerContentWrapper(
    @JvmField val onDismiss: (Boolean) -> Unit,
    @JvmField val title: String,
    val initialColor: w0.u_2,
    @JvmField val onColorChanged: (w0.u_2) -> Unit,
    @JvmField val flags: Int
) : Lambda<Unit>(2), Function2<g0.g_2, Int, Unit> {
    /**
     * Replays pickerDialog with the captured arguments. Bit 0 of flags is always set on the
     * replay.
     */
    override fun invoke(composer: g0.g_2, changed: Int) {
        ColorDialogs.pickerDialog(onDismiss, title, initialColor, onColorChanged, composer, flags or 1)
    }
}
