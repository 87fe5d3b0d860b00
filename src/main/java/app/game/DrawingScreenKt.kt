/*
 * Layers a sketchbook background with an optional drawing bitmap inside one Box. When a bitmap is
 * present, a one-time effect also changes how the host activity's window reacts to system bars or
 * the soft keyboard.
 */
package app.game

import android.graphics.Bitmap
import android.os.Build
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import app.theme.LocalAppColors
import app.utils.findActivity
import com.wellelin.scribbleio.R

@Composable
fun DrawingScreen(modifier: Modifier, bitmap: Bitmap?) {
    // Box layout node holding the background and the drawing
    Box(modifier = modifier) {
        // Composed first, so it sits beneath the drawing; the null content description marks it as
        // decorative for accessibility.
        Image(
            painterResource(R.drawable.sketchbook_bg),
            null,
            Modifier.fillMaxSize().background(LocalAppColors.current.backgroundColor),
        )

        if (bitmap != null) {
            val activity = LocalContext.current.findActivity()
            // Keyed on Unit, this runs once each time the bitmap branch enters composition, not on
            // every new bitmap.
            LaunchedEffect(Unit) {
                val sdkInt = Build.VERSION.SDK_INT
                // From API 30, content is laid out behind the system bars; older versions resize
                // the window for the soft keyboard instead.
                if (sdkInt >= Build.VERSION_CODES.R) {
                    val window = activity?.window
                    if (window != null) {
                        WindowCompat.setDecorFitsSystemWindows(window, false)
                    }
                } else {
                    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            }
            // Padding runs start 30, top 40, end 30, bottom 20 dp, so the drawing is inset from
            // the background's edges.
            Image(
                bitmap.asImageBitmap(),
                null,
                Modifier.fillMaxSize().padding(30.dp, 40.dp, 30.dp, 20.dp),
            )
        }
    }
}
