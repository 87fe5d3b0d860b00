// Stand-in for Stream Chat Compose's theme (ChatTheme's colors, typography and shapes), which is not
// served here: fixed values behind the composition locals the attachment rows read.
package of

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object a_2 {
    /** Colors. */
    val a = staticCompositionLocalOf { StreamColors() }
    /** Typography. */
    val c_4 = staticCompositionLocalOf { StreamTypography() }
    /** Shapes. */
    val d_4 = staticCompositionLocalOf { StreamShapes() }
}

class StreamColors(
    /** Text high emphasis. */
    val a: Color = Color.Black,
    /** Text low emphasis. */
    val b: Color = Color.Gray,
    /** Borders. */
    val d: Color = Color.LightGray,
    /** App background. */
    val f: Color = Color.White,
)

class StreamTypography(
    /** Body bold. */
    val f: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    /** Footnote. */
    val g: TextStyle = TextStyle(fontSize = 12.sp),
)

class StreamShapes(
    /** Image thumbnail. */
    val f: Shape = RoundedCornerShape(8.dp),
)
