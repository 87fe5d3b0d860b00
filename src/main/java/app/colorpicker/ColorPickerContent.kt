package app.colorpicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.sliders.AlphaSlideBar
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar

/**
 * Body of the picker dialog. The same colorPickerView is passed to both sliders, and the captured
 * fields are copied to locals on each invoke.
 */
class ColorPickerContent(
    @JvmField val onColorChanged: (Color) -> Unit,
    @JvmField val pickerView: ColorPickerView,
    @JvmField val onVisibilityChanged: (Boolean) -> Unit,
    @JvmField val label: String,
) {

    /**
     * Builds a column holding two identical slider boxes, an 8-high spacer and the confirm button.
     */
    @Composable
    operator fun invoke(colorPickerView: ColorPickerView) {
        val padding = 6f
        val onColorChanged = this.onColorChanged
        val pickerView = this.pickerView
        val onVisibilityChanged = this.onVisibilityChanged
        val label = this.label

        // Column holding the two sliders, a spacer and the confirm button
        Column(modifier = Modifier.padding(vertical = padding.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            val sliderHeight = 26f
            val cornerRadius = 4f
            // Both sliders share one modifier shape: full width, 26 high, corners rounded by 4. Only
            // the slider differs, alpha here and brightness below.
            val sliderModifier = Modifier.fillMaxWidth().height(sliderHeight.dp).clip(RoundedCornerShape(cornerRadius.dp))
            // First slider box
            // The box starts at the top and has padding 6 on one axis only, so the two boxes are
            // spaced apart without horizontal padding.
            Box(modifier = Modifier.padding(vertical = padding.dp)) {
                AndroidView({ AlphaSlideBar(it).also(colorPickerView::attachAlphaSlider) }, sliderModifier)
            }
            // Second slider box
            Box(modifier = Modifier.padding(vertical = padding.dp)) {
                AndroidView({ BrightnessSlideBar(it).also(colorPickerView::attachBrightnessSlider) }, sliderModifier)
            }
            // Spacer of 8 between the sliders and the button.
            Spacer(modifier = Modifier.height(8.dp))
            // ConfirmClick holds the color callback, the pickerView and the visibility callback. The
            // button label is the given label.
            Button(onClick = ConfirmClick(onColorChanged, pickerView, onVisibilityChanged)) {
                Text(label)
            }
        }
    }
}

/** Hands on the picked colour and closes the dialog. */
class ConfirmClick(
    private val onColorChanged: (Color) -> Unit,
    private val pickerView: ColorPickerView,
    private val onVisibilityChanged: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onColorChanged(Color(pickerView.color))
        onVisibilityChanged(false)
    }
}
