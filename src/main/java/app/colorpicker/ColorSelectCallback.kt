package app.colorpicker

import kotlin.jvm.internal.Lambda

class ColorSelectCallback(
    @JvmField val index: Int,
    @JvmField val color: Long,
    @JvmField val onSelect: (Int, w0.u_2) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Wraps the raw Long back into w0.u_2 before handing it to onSelect with its index.
     */
    override fun invoke() {
        onSelect(index, w0.u_2(color))
    }
}
