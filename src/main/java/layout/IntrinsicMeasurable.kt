package layout

import androidx.compose.ui.layout.Measurable
import measuring.IntrinsicWrapper

/**
 * The same intrinsic wrapper around a child of a MeasurePolicy (minMax 1 min, 2 max; widthHeight
 * 1 width, 2 height).
 */
class IntrinsicMeasurable(measurable: Measurable, minMax: Int, widthHeight: Int) :
    IntrinsicWrapper(measurable, minMax, widthHeight)
