package app.sketch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

// Public composable with restartable scope for recomposition
@Composable
fun ClickableTextBlock(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    text: String,
    fontSize: TextUnit,
    textAlign: TextAlign = TextAlign.Left,
    color: Color = AppColors.textColor,
    fontWeight: FontWeight = FontWeight.Bold,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Only this variant passes the caller's modifier through wrapContentSize first. SmallClickableText and
    // LargeClickableText use it unchanged.
    val resolvedModifier = modifier.wrapContentSize()

    // Memoize the lambda to prevent recreation on each recomposition
    val boxClickHandler = remember(onClick) { { onClick?.invoke(); Unit } }

    // Clickable comes before absolutePadding, so the padding counts as part of the tap area.
    // absolutePadding ignores layout direction, so paddingStart is always the left edge, even
    // in right-to-left layouts.
    Text(
        text = text,
        modifier = resolvedModifier
            .clickable(onClick = boxClickHandler)
            .absolutePadding(paddingStart, paddingTop, paddingEnd, paddingBottom),
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
    )
}

// Centered clickable text at 18 sp
@Composable
fun SmallClickableText(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    text: String,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
) {
    // The handler is keyed on onClick, so passing a new lambda replaces it. A null onClick still
    // leaves the text clickable with press feedback, but a tap does nothing.
    val boxClickHandler = remember(onClick) { { onClick?.invoke(); Unit } }

    Text(
        text = text,
        modifier = modifier
            .clickable(onClick = boxClickHandler)
            .absolutePadding(paddingStart, paddingTop, paddingEnd, paddingBottom),
        color = AppColors.textColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

// Centered clickable text at 32 sp
@Composable
fun LargeClickableText(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    text: String,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
) {
    val boxClickHandler = remember(onClick) { { onClick?.invoke(); Unit } }

    // Size, colour, weight and centring are fixed here. Only the text, padding and click handler
    // can be changed by callers.
    Text(
        text = text,
        modifier = modifier
            .clickable(onClick = boxClickHandler)
            .absolutePadding(paddingStart, paddingTop, paddingEnd, paddingBottom),
        color = AppColors.textColor,
        fontSize = 32.sp,
        fontWeight = FontWeight.Black,
        textAlign = TextAlign.Center,
    )
}
