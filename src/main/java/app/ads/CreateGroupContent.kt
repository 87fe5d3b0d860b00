/*
 * Content for the create_group destination: it shows GroupRoute with a MainViewModel that Hilt
 * provides for the current navigation entry.
 */
package app.ads

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import ui.screens.group.GroupRoute

internal val createGroupContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GroupRoute(
        hiltViewModel<MainViewModel>()
    )
}
