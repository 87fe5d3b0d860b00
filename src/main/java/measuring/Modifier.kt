package measuring

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Compose's LayoutModifier, with its measure also under a plain name taking the packed
 * constraints, so Java callers can run it.
 */
interface Modifier : LayoutModifier {
    /**
     * Unpacks the long into Constraints and runs the inherited measure, so both entry points give
     * the same result.
     */
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult =
        scope.measure(measurable, Constraints(constraints))
}
