package app.colorpicker

import kotlin.jvm.internal.Lambda

class ColorSwatchRowWrapper(
    @JvmField val itemIndex: Int,
    @JvmField val selectedIndex: Int,
    @JvmField val color: Long,
    @JvmField val style: SwatchStyle,
    @JvmField val onSelect: (Int, w0.u_2) -> Unit,
    @JvmField val flags: Int
) : Lambda<Unit>(2), Function2<g0.g_2, Int, Unit> {
    /**
     * Replays drawSwatch with the captured arguments. Bit 0 of flags is always set.
     */
    override fun invoke(composer: g0.g_2, changed: Int) {
        ColorSwatchRow.drawSwatch(itemIndex, selectedIndex, color, style, onSelect, composer, flags or 1)
    }
}
