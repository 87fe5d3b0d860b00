/*
 * Shows the screen once a group channel exists: a heading, a description, the group code (taken
 * from the channel cid) in a grey box that copies the code when tapped, an invite line and a
 * continue button. Continue calls InterstitialAdHelper.init with the configured ad unit id and an
 * OpenGameLambda for this channel. A null channel renders only an error message centred in the
 * outer box.
 */
package ui.screens.group

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.wellelin.scribbleio.R
import app.theme.ColorPalette
import io.getstream.chat.android.client.models.Channel
import app.ads.InterstitialAdHelper
import utils.AppUtils
import app.config.AppConfig
import app.sketch.ClickableTextBlock
import app.sketch.RoundedButton
import app.sketch.SmallClickableText

@Composable
fun ChannelEntry(
    channel: Channel?
) {
    // Read here during composition because CompositionLocals cannot be read inside onClick
    // lambdas; the click handlers below capture this value.
    val context = LocalContext.current
    Box(modifier = Modifier.padding(16.dp).fillMaxSize(), contentAlignment = Alignment.Center) {
        // Inside this branch channel is smart-cast to non-null, so the cid reads below need no
        // null checks.
        if (channel != null) {
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                ClickableTextBlock(
                    text = stringResource(R.string.group_entrance),
                    fontSize = 48.sp,
                    paddingBottom = 12.dp
                )
                SmallClickableText(
                    text = stringResource(R.string.group_created_desc),
                    paddingBottom = 8.dp
                )
                Box(
                    modifier = Modifier
                        .background(
                            color = ColorPalette.lightGrey,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .fillMaxWidth()
                        .padding(12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the second ':'-separated segment of cid, e.g. "messaging:abc123"
                    // displays and copies "abc123"; the clipboard handler recomputes the same
                    // expression, so the shown and copied text come from the same segment.
                    ClickableTextBlock(
                        text = channel.cid.split(":")[1],
                        fontSize = 32.sp,
                        color = ColorPalette.blue,
                        onClick = { AppUtils.copyToClipboard(context, channel.cid.split(":")[1]) },
                        maxLines = 3,
                        fontWeight = FontWeight.Bold
                    )
                }
                ClickableTextBlock(
                    text = stringResource(R.string.invite_people),
                    onClick = { },
                    fontSize = 16.sp,
                    maxLines = 3,
                    fontWeight = FontWeight.Normal,
                    paddingBottom = 16.dp
                )
                // The game is not started from here; OpenGameLambda is handed to the ad helper
                // together with the ad unit id read from AppConfig.
                RoundedButton(
                    text = stringResource(id = R.string.continue_to_game),
                    onClick = {
                        InterstitialAdHelper.init(
                            context,
                            AppConfig.getString("admob_main_activity_interstitial_id"),
                            OpenGameLambda(context, channel)
                        )
                    },
                    topPadding = 24.dp,
                    bottomPadding = 24.dp
                )
            }
        } else {
            // Error state
            SmallClickableText(
                text = stringResource(R.string.error_message),
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
