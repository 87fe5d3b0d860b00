/*
 * Compose UI for ads: a banner drawn through an Android view, a round no-ads button, and a dialog
 * that offers a rewarded ad or a skip. The button and the dialog must be given the same
 * MutableState, because the button only sets it to true and the dialog is what clears it. Each
 * piece first checks shouldSkipAd, with a different AdType for the banner and the prompt.
 */
package app.ads

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.wellelin.scribbleio.R
import app.config.AdType
import app.config.shouldSkipAd

@Composable
fun showBannerAd(adUnitId: String) {
    // Nothing is composed when banners are to be skipped, or when the unit id equals the text
    // "null" in any letter case, such as "NULL".
    if (shouldSkipAd(AdType.BANNER) || adUnitId.equals("null", ignoreCase = true)) return
    // remember keyed on adUnitId keeps one update callback per id, so a new setter is built only
    // when the id changes.
    AndroidView(
        factory = AdViewFactory,
        modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
        update = remember(adUnitId) { AdViewUnitSetter(adUnitId) }
    )
}

@Composable
fun showAdPrompt(showAdDialog: MutableState<Boolean>) {
    // Read once per composition entry; if shouldSkipAd(AdType.OTHER) changes later, the prompt stays as it
    // was until this leaves and re-enters composition.
    val hide = remember { shouldSkipAd(AdType.OTHER) }
    if (hide) return
    Button(
        onClick = { showAdDialog.value = true },
        modifier = Modifier
            .padding(top = 72.dp)
            .size(66.dp)
            .clip(CircleShape),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
    ) {
        // The icon grows from 2.0x to 2.2x scale while the dialog flag is true, so it shows that
        // the dialog is open.
        Image(
            painter = painterResource(R.drawable.no_ads_icon),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .scale(if (showAdDialog.value) 2.2f else 2.0f)
                .clip(CircleShape)
        )
    }
}

@Composable
fun showRewardedAdFlow(
    context: Context,
    adUnitId: String,
    showAdDialog: MutableState<Boolean>,
    onAdDismiss: () -> Unit
) {
    BackHandler(enabled = false) {
        showAdDialog.value = !showAdDialog.value
    }
    // Both buttons clear the flag before they act, and only the confirm button starts the ad,
    // passing onAdDismiss on as its callback. Tapping outside the dialog clears the flag and never
    // calls onAdDismiss.
    if (showAdDialog.value) {
        AlertDialog(
            onDismissRequest = { showAdDialog.value = false },
            confirmButton = {
                Button(
                    onClick = {
                        showAdDialog.value = false
                        showRewardedInterstitialAd(context, adUnitId) { onAdDismiss() }
                    },
                    content = watchAdContent
                )
            },
            dismissButton = {
                Button(
                    onClick = {
                        showAdDialog.value = false
                        onAdDismiss()
                    },
                    content = Skip_ad
                )
            },
            title = Ad_Dialog
        )
    }
}
