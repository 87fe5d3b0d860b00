/*
 * Shows a horizontally scrolling row of colour swatches and keeps the controller's shaderIndex and
 * colour in step with the pick. drawSwatchRow fills a remembered state list once inside a
 * LaunchedEffect, optionally adding a leading dismiss slot and a trailing options slot. LazyRow
 * then renders each entry through one of those slots, the caller's swatchContent or drawSwatch.
 * Tapping a default swatch writes its row index to controller.shaderIndex, sets the colour, then
 * calls onColorSelected. drawSwatch enlarges whichever swatch matches shaderIndex, and SwatchStyle
 * supplies the sizes, border and shape.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.sketchbook.DrawController

object ColorSwatchRow {
    @JvmStatic
    @Composable
    fun drawSwatchRow(
        modifier: Modifier = Modifier,
        controller: DrawController,
        colorList: List<Color> = defaultSwatchColors(),
        style: SwatchStyle = SwatchStyle(),
        selectedIndex: Int = -1,
        onColorSelected: ((Int, Color) -> Unit)? = null,
        dismissContent: (@Composable () -> Unit)? = null,
        swatchContent: (@Composable (Int, Color) -> Unit)? = null,
        colorOptions: (@Composable () -> Unit)? = null,
    ) {
        // The list is remembered without keys, so LaunchedEffect(colors) sees the same key on
        // every recomposition and fills it once; later changes to colorList, selectedIndex or the
        // slot lambdas do not refill it.
        val colors = remember { mutableStateListOf<Color>() }

        // A leading entry is inserted only with dismissContent and a trailing one only with
        // colorOptions. Example: 25 defaults with both give 27 entries. The dismiss slot is 0, the
        // extra color slot is 26, and selectedIndex 3 becomes index 4.
        LaunchedEffect(colors) {
            // The colours go in first, so inserting the dismiss placeholder at 0 shifts every
            // colour right by one; the Unspecified placeholders are caught by the slot branches
            // below rather than drawn as swatches.
            colors.addAll(colorList)
            if (dismissContent != null) {
                colors.add(0, Color.Unspecified)
            }
            if (colorOptions != null) {
                colors.add(Color.Unspecified)
            }
            // With selectedIndex -1 and a dismiss slot this gives 0, marking the dismiss slot;
            // without one it stays -1, so no swatch is enlarged.
            val index = selectedIndex + (if (dismissContent != null) 1 else 0)
            controller.shaderIndex.value = index
            // Only a selectedIndex inside colorList picks a color. -1 only sets shaderIndex.
            if (selectedIndex in colorList.indices) {
                // Because index carries the same shift as the inserted placeholder, colors[index]
                // is colorList[selectedIndex].
                controller.setColor(colors[index])
            }
        }
        LazyRow(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            itemsIndexed(colors) { index, color ->
                when {
                    // The slot checks come first; with an empty colorList and only colorOptions,
                    // index 0 is also lastIndex and shows the options slot.
                    index == 0 && dismissContent != null -> dismissContent()
                    index == colors.lastIndex && colorOptions != null -> colorOptions()
                    // swatchContent gets the shifted row index and is left to handle taps itself,
                    // since shaderIndex is only updated on the default path.
                    swatchContent != null -> swatchContent(index, color)
                    else -> drawSwatch(index, controller.shaderIndex.value, color, style) { i, selected ->
                        controller.shaderIndex.value = i
                        controller.setColor(selected)
                        // The index passed on is the row position, one higher than the colorList
                        // position when dismissContent is present.
                        onColorSelected?.invoke(i, selected)
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun drawSwatch(
        index: Int,
        selectedIndex: Int,
        color: Color, style: SwatchStyle,
        onSelect: (Int, Color) -> Unit,
    ) {
        // The callback is rebuilt whenever index, color or onSelect differs from the previous
        // composition.
        val onClick = remember(index, color, onSelect) { ColorSelectCallback(index, color, onSelect) }
        // The outer cell is always selectedSize plus 4 padding per side, 44 with defaults, so
        // selecting a swatch does not move its neighbours.
        Box(modifier = Modifier.padding(4.dp).size(style.selectedSize).clickable(onClick = onClick)) {
            // The border uses style.shape, and the clip uses the same shape.
            // The swatch is centered in its cell, so the size change grows it evenly on all sides.
            // The selected swatch is drawn larger than the others
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(if (index == selectedIndex) style.selectedSize else style.size)
                    .border(style.borderWidth, style.borderColor, style.shape)
                    .clip(style.shape)
                    .background(color),
            )
        }
    }

    /**
     * Returns a new list of 25 fixed colours on each call; as a default argument it is evaluated
     * per call, though only the first composition's list fills the row.
     */
    @JvmStatic
    fun defaultSwatchColors(): List<Color> = listOf(
        Color(4294447885L),
        Color(4290250509L),
        Color(4286185483L),
        Color(4294932736L),
        Color(4294965427L),
        Color(4294768417L),
        Color(4294500105L),
        Color(4287248896L),
        Color(4290829336L),
        Color(4287159584L),
        Color(4278705603L),
        Color(4278296739L),
        Color(4284074992L),
        Color(4278214655L),
        Color(4278332269L),
        Color(4294599905L),
        Color(4294725798L),
        Color(4292281194L),
        Color(4292580606L),
        Color(4289738232L),
        Color(4286262252L),
        Color(4289768110L),
        Color(4285957252L),
        Color(4281545523L),
        Color(4278848523L),
    )
}

/** How the swatches look: their size, the selected one's size and their border. */
data class SwatchStyle(
    val size: androidx.compose.ui.unit.Dp = 28.dp,
    val selectedSize: androidx.compose.ui.unit.Dp = 36.dp,
    val borderWidth: androidx.compose.ui.unit.Dp = 1.dp,
    val borderColor: Color = Color.LightGray,
    val shape: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape,
)
