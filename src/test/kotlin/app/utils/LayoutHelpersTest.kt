/*
 * Checks layout helpers with hand-made children and policies. IntrinsicMeasures derives a policy's
 * intrinsic sizes from its children, UnitUtils converts dp, sp and packed sizes using a Density,
 * and LayoutUtils asks a layout modifier for intrinsic heights. A LinearConstraint row is then
 * built, printed and solved with the constraint solver. The Child type reports intrinsic sizes
 * that grow with the other axis and throws if measured, so every expected number can be traced by
 * hand.
 */
package app.utils

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.constraintlayout.core.LinearConstraint
import androidx.constraintlayout.core.LinearSystem
import androidx.constraintlayout.core.SolverVariable
import app.intrinsics.IntrinsicMeasures
import layout.MeasurePolicy
import measuring.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import units.Density

class LayoutHelpersTest {

    /**
     * A fixed measure scope with density 2 and font scale 1.5, passed to the intrinsic helpers.
     */
    private val scope = object : IntrinsicMeasureScope {
        override val density = 2f
        override val fontScale = 1.5f
        override val layoutDirection = LayoutDirection.Ltr
    }

    /** A child whose intrinsic widths grow with the height it is given, and heights with width. */
    private class Child(val min: Int, val max: Int) : Measurable {
        override val parentData: Any? = null
        /**
         * Throwing here means a passing test never measured the child directly; the helpers
         * answered from the intrinsic methods.
         */
        override fun measure(constraints: Constraints): Placeable = throw AssertionError("measured")
        override fun minIntrinsicWidth(height: Int) = min + height / 10
        override fun maxIntrinsicWidth(height: Int) = max + height / 10
        override fun minIntrinsicHeight(width: Int) = min + width / 10
        override fun maxIntrinsicHeight(width: Int) = max + width / 10
    }

    @Test
    fun intrinsicMeasuresGiveAPolicysMinAndMaxIntrinsicSizes() {
        // A row: children side by side, as tall as the tallest
        val row = MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            layout(
                constraints.constrainWidth(placeables.sumOf { it.width }),
                constraints.constrainHeight(placeables.maxOf { it.height })
            ) {}
        }
        val children = listOf(Child(10, 30), Child(20, 40))

        // At height 10 each child adds 10 / 10 = 1, so the min width is 11 + 21 = 32 and the max
        // is 31 + 41 = 72.
        assertEquals(32, IntrinsicMeasures.minIntrinsicWidth(row, scope, children, 10))
        assertEquals(72, IntrinsicMeasures.maxIntrinsicWidth(row, scope, children, 10))
        // At width 100 each child adds 10: the row's min height is the taller min, 20 + 10 = 30,
        // and its max is 40 + 10 = 50.
        assertEquals(30, IntrinsicMeasures.minIntrinsicHeight(row, scope, children, 100))
        assertEquals(50, IntrinsicMeasures.maxIntrinsicHeight(row, scope, children, 100))
    }

    @Test
    fun unitAndLayoutHelpersConvertAndLayOutAsTheirCallersUseThem() {
        val density = object : Density {
            override val density = 2f
            override val fontScale = 1.5f
        }
        // 10.4 dp at density 2 is 20.8 px, rounded to 21; infinity gives Int.MAX_VALUE.
        assertEquals(21, UnitUtils.dpToPxInt(10.4f, density))
        assertEquals(Int.MAX_VALUE, UnitUtils.dpToPxInt(Float.POSITIVE_INFINITY, density))
        // 2.sp: the value's float bits low, the Sp type (1 shl 32) above
        assertEquals(6f, UnitUtils.spToPx((1L shl 32) or 2f.toRawBits().toLong(), density))
        // a DpSize of 3 x 4 dp gives a Size of 6 x 8 px, both packed as float bits
        val dpSize = (3f.toRawBits().toLong() shl 32) or 4f.toRawBits().toLong()
        // Each half is multiplied by density 2: width 3 becomes 6 in the high bits and height 4
        // becomes 8 in the low bits.
        val size = UnitUtils.toPackedDpSize(dpSize, density)
        assertEquals(6f, Float.fromBits((size shr 32).toInt()))
        assertEquals(8f, Float.fromBits(size.toInt()))

        // A padding of 5 px on every side, asked for its intrinsic sizes
        val padding = object : Modifier {
            override fun androidx.compose.ui.layout.MeasureScope.measure(
                measurable: Measurable,
                constraints: Constraints
            ) = measurable.measure(constraints.copy(maxWidth = constraints.maxWidth - 10)).let {
                // The modifier shrinks the child's max width by 10 and adds 10 to both sides of
                // its size.
                layout(it.width + 10, it.height + 10) {}
            }
        }
        val child: IntrinsicMeasurable = Child(10, 30)
        // At width 60 the child gets 50 and reports 10 + 50 / 10 = 15, plus 10 gives 25; the max
        // is 30 + 5 + 10 = 45.
        assertEquals(25, LayoutUtils.minIntrinsicHeight(padding, scope, child, 60))
        assertEquals(45, LayoutUtils.maxIntrinsicHeight(padding, scope, child, 60))

        assertEquals("left_SELECTOR_X", LayoutUtils.concatStrings("left", "_SELECTOR_X"))
        // Appending a null Any writes the text "null".
        assertEquals("Pair{null}", UnitUtils.newBuilder("Pair{").append(null as Any?).append("}").toString())
    }

    @Test
    fun aConstraintRowIsBuiltPrintedAndSolvedWithTheRealLinearSystem() {
        val system = LinearSystem()
        // Variables are made as slack variables and named so toString can print them.
        fun variable(name: String): SolverVariable = system.createSlackVariable().also { it.setName(name) }
        val x = variable("x")
        val a = variable("a")
        val b = variable("b")
        val row = LinearConstraint(system.cache)

        // addSumConstraint(x, a, b, 3) records 0 = 3 - x + a + b, that is x = 3 + a + b, and x is
        // the pivot candidate.
        row.addSumConstraint(x, a, b, 3)
        assertEquals("0 = 3.0 - x + a + b", row.toString())
        assertSame(x, row.getPivotCandidate(system, null))

        // Making x basic rewrites the row as x = 3.0 + a + b.
        row.setBasicVariable(x)
        assertEquals("x = 3.0 + a + b", row.toString())

        a.computedValue = 2f
        a.isFinalValue = true
        b.computedValue = 4f
        b.isFinalValue = true
        // With a and b marked final, adding them substitutes their values, 3 + 2 + 4 = 9, leaving
        // the row solved with no variables.
        row.addVariableToRow(system, a, true)
        row.addVariableToRow(system, b, true)

        assertEquals("x = 9.0", row.toString())
        assertTrue(row.solved)
        // hasSimpleDefinition is expected true on the system after these substitutions.
        assertTrue(system.hasSimpleDefinition)

        // The solver takes a row built here: x = 3 + a + b with a = 2 and b = 4 gives x = 9.
        val solver = LinearSystem()
        val (sx, sa, sb) = listOf("x", "a", "b").map { name -> solver.createSlackVariable().also { it.setName(name) } }
        solver.addConstraint(LinearConstraint(solver.cache).apply { addSumConstraint(sx, sa, sb, 3) })
        solver.addEquality(sa, 2)
        solver.addEquality(sb, 4)
        // minimize solves the system and writes the result into computedValue: 3 + 2 + 4 = 9.
        solver.minimize()
        assertEquals(9f, sx.computedValue)
    }
}
