package app.sketch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.absolutePadding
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
import hc.AppColors
import x.h1_2

// Public composable with restartable scope for recomposition
@Composable
fun ClickableTextBlock(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    text: String,
    fontSize: TextUnit,
    textAlign: TextAlign = TextAlign.Left,
    color: Color = AppColors.textColor,
    fontWeight: FontWeight = FontWeight.g,
    padding_top_dp: Dp = 0.dp,
    padding_bottom_dp: Dp = 0.dp,
    padding_start_dp: Dp = 0.dp,
    padding_end_dp: Dp = 0.dp,
) {
    // Only this variant passes the caller's modifier through h1_2 first. SmallClickableText and
    // LargeClickableText use it unchanged.
    val resolvedModifier = h1_2.m(h1_2.o(modifier))

    // Memoize the lambda to prevent recreation on each recomposition
    val boxClickHandler = remember(onClick) { { onClick?.invoke() } }

    // Clickable comes before absolutePadding, so the padding counts as part of the tap area.
    // absolutePadding ignores layout direction, so padding_start_dp is always the left edge, even
    // in right-to-left layouts.
    Text(
        text = text,
        modifier = resolvedModifier
            .clickable(onClick = boxClickHandler)
            .absolutePadding(padding_start_dp, padding_top_dp, padding_end_dp, padding_bottom_dp),
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
    )
}

// Centered clickable text at 18 sp
@Composable
fun SmallClickableText(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    text: String,
    padding_top_dp: Dp = 0.dp,
    padding_bottom_dp: Dp = 0.dp,
    padding_start_dp: Dp = 0.dp,
    padding_end_dp: Dp = 0.dp,
) {
    // The handler is keyed on onClick, so passing a new lambda replaces it. A null onClick still
    // leaves the text clickable with press feedback, but a tap does nothing.
    val boxClickHandler = remember(onClick) { { onClick?.invoke() } }

    Text(
        text = text,
        modifier = modifier
            .clickable(onClick = boxClickHandler)
            .absolutePadding(padding_start_dp, padding_top_dp, padding_end_dp, padding_bottom_dp),
        color = AppColors.textColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.g,
        textAlign = TextAlign.Center,
    )
}

// Centered clickable text at 32 sp
@Composable
fun LargeClickableText(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    text: String,
    padding_top_dp: Dp = 0.dp,
    padding_bottom_dp: Dp = 0.dp,
    padding_start_dp: Dp = 0.dp,
    padding_end_dp: Dp = 0.dp,
) {
    val boxClickHandler = remember(onClick) { { onClick?.invoke() } }

    // Size, colour, weight and centring are fixed here. Only the text, padding and click handler
    // can be changed by callers.
    Text(
        text = text,
        modifier = modifier
            .clickable(onClick = boxClickHandler)
            .absolutePadding(padding_start_dp, padding_top_dp, padding_end_dp, padding_bottom_dp),
        color = AppColors.textColor,
        fontSize = 32.sp,
        fontWeight = FontWeight.i,
        textAlign = TextAlign.Center,
    )
}
