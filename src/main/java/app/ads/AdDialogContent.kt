/*
 * Fixed composable lambdas that show localized strings: two are RowScope contents for the watch
 * and skip buttons, and one is the title of the rewarded-ad dialog.
 */
package app.ads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.wellelin.scribbleio.R

internal val watchAdContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.watch_ad)
    )
}

internal val Skip_ad: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.skip)
    )
}

internal val Ad_Dialog: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.ad_dialog)
    )
}
