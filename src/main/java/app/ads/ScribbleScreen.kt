/*
 * Builds the shared screen frame. A full-size column, horizontally centered and tinted with the
 * theme background, stacks three parts: a header row, a 280 dp illustration box and a full-width
 * column that hosts the caller's content. LocalAppColors.current is read during composition, so
 * the background comes from the nearest provider of those colors.
 */
package app.ads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.theme.TitleColor

/**
 * Lays out the logo with the app title, the sketchbook drawing and [content]
 * one below the other in a full-screen constraint layout.
 */
@Composable
fun ScribbleScreen(
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 32 dp top padding keeps the header off the screen edge. The logo beside the title is
        // fixed at 140 by 80 dp.
        Row(modifier = Modifier.padding(top = 32.dp)) {
            Image(
                painterResource(com.wellelin.scribbleio.R.drawable.scribble_logo_transparent),
                null,
                Modifier.width(140.dp).height(80.dp),
            )
            // The title is centered vertically against the 80 dp logo and drawn in TitleColor at
            // 36 sp bold.
            Text(
                stringResource(com.wellelin.scribbleio.R.string.app_name),
                Modifier.align(Alignment.CenterVertically),
                TitleColor,
                36.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Both images fill this same box, and the later one draws on top, so the drawing is
        // painted over the sketchbook background.
        Box(modifier = Modifier.fillMaxWidth().height(280.dp)) {
            Image(
                painterResource(com.wellelin.scribbleio.R.drawable.sketchbook_bg),
                null,
                Modifier.fillMaxSize(),
            )
            // The offset comes after fillMaxSize, so it moves the drawing 30 dp down without
            // resizing it, and its lower part can reach past the box.
            Image(
                painterResource(com.wellelin.scribbleio.R.drawable.drawing_content),
                null,
                Modifier.fillMaxSize().offset(y = 30.dp),
            )
        }
        // The content runs in this inner column's scope, so it starts aligned to the left unless
        // it aligns itself.
        Column(modifier = Modifier.fillMaxWidth()) {
            content()
        }
    }
}
