package layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Compose's MeasurePolicy, with its measure also under a plain name taking the packed
 * constraints, so Java callers can run it.
 */
fun interface MeasurePolicy : androidx.compose.ui.layout.MeasurePolicy {
    /**
     * Unpacks the long into Constraints and runs the inherited measure, so both entry points give
     * the same result.
     */
    fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
        scope.measure(measurables, Constraints(constraints))
}
