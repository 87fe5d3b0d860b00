package measuring

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Compose's DefaultIntrinsicMeasurable with its enums as codes: minMax 1 min, 2 max; widthHeight
 * 1 width, 2 height. Measuring it answers the wrapped measurable's intrinsic size on the asked
 * axis for the max constraint of the other axis; the other axis takes that max when bounded.
 */
open class IntrinsicWrapper(
    val measurable: IntrinsicMeasurable,
    val minMax: Int,
    val widthHeight: Int
) : Measurable {
    /**
     * Passes the parent data through, so the parent layout still sees what the child set.
     */
    override val parentData: Any?
        get() = measurable.parentData

    override fun measure(constraints: Constraints): Placeable {
        // Any widthHeight other than 1 is treated as height.
        if (widthHeight == 1) {
            // Any minMax other than 2 is treated as min.
            val width = if (minMax == 2) {
                // The width is asked for at the max height, which is Constraints.Infinity when the
                // height is unbounded.
                measurable.maxIntrinsicWidth(constraints.maxHeight)
            } else {
                measurable.minIntrinsicWidth(constraints.maxHeight)
            }
            // The height is the incoming max; an unbounded height stays Constraints.Infinity.
            val height = if (constraints.hasBoundedHeight) constraints.maxHeight else Constraints.Infinity
            return FixedSizePlaceable(width, height)
        }
        val height = if (minMax == 2) {
            measurable.maxIntrinsicHeight(constraints.maxWidth)
        } else {
            measurable.minIntrinsicHeight(constraints.maxWidth)
        }
        // The same rule applies on the width axis.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity
        return FixedSizePlaceable(width, height)
    }

    /**
     * Intrinsic queries pass straight through to the wrapped measurable.
     */
    override fun minIntrinsicWidth(height: Int): Int = measurable.minIntrinsicWidth(height)

    override fun maxIntrinsicWidth(height: Int): Int = measurable.maxIntrinsicWidth(height)

    override fun minIntrinsicHeight(width: Int): Int = measurable.minIntrinsicHeight(width)

    override fun maxIntrinsicHeight(width: Int): Int = measurable.maxIntrinsicHeight(width)

    /** A placeable that only carries its size; placing it does nothing. */
    private class FixedSizePlaceable(width: Int, height: Int) : Placeable() {
        init {
            measuredSize = IntSize(width, height)
        }

        // This placeable reports no alignment lines.
        override fun get(alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified

        // Does nothing, because only the measured size of this placeable is used.
        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
        }
    }
}
