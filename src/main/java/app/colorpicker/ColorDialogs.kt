/*
 * Wraps a ColorPickerView from the skydoves library in a Compose dialog. colorDialog composes the
 * dialog only while a shared Boolean state is set, and sends each picked colour both to the
 * DrawController and to the caller. pickerDialog builds the dialog and passes its dismiss lambda
 * and colour callback on to ColorPickerContent.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import app.sketchbook.DrawController
import com.skydoves.colorpickerview.ColorPickerView
import com.wellelin.scribbleio.R

/** The colour picker dialog that the palette icon opens. */
object ColorDialogs {
    /** Shows the picker while [showDialog] is set; a picked colour becomes the brush's colour. */
    @Composable
    fun colorDialog(
        controller: DrawController,
        showDialog: MutableState<Boolean>,
        currentColor: Color,
        onColorSelected: (Color) -> Unit,
    ) {
        // The dialog closes when the lambda passed below writes false into this same state.
        if (!showDialog.value) return
        pickerDialog({ showDialog.value = it }, stringResource(R.string.select_color), currentColor) {
            controller.setColor(it)
            onColorSelected(it)
        }
    }

    @Composable
    fun pickerDialog(
        onDismiss: (Boolean) -> Unit,
        title: String,
        initialColor: Color,
        onColorChanged: (Color) -> Unit,
    ) {
        val context = LocalContext.current
        // remember has no keys, so the view is built once and keeps its picked colour across
        // recompositions; initialColor is read only at that first build.
        val colorPickerView = remember { ColorPickerView.Builder(context).setInitialColor(initialColor.toArgb()).build() }
        // A back press or a tap outside the dialog calls onDismiss(false), which hides it.
        Dialog(onDismissRequest = { onDismiss(false) }) {
            Column(modifier = Modifier.background(Color.White).padding(12.dp)) {
                Text(title)
                AndroidView({ colorPickerView }, Modifier.fillMaxWidth().height(240.dp))
                // ColorPickerContent is constructed with the callbacks and the select label, and
                // the resulting object is then invoked with the same view.
                ColorPickerContent(onColorChanged, colorPickerView, onDismiss, stringResource(R.string.select))(colorPickerView)
            }
        }
    }
}
