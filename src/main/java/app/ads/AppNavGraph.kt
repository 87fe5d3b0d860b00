/*
 * Registers four navigation destinations, splash, main, create_group and join_group, when a
 * NavHost calls this object with its graph builder. None of them takes arguments or deep links.
 */
package app.ads

import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import ui.screens.group.JoinGroup
import app.home.MainScreen
import app.home.SplashScreen

internal class AppNavGraph(
    private val navController: NavHostController,
    private val joinCode: MutableState<String>
) : (NavGraphBuilder) -> Unit {
    /**
     * Screens that need MainViewModel get it from hiltViewModel inside their destination, which
     * ties each instance to that destination's back-stack entry.
     */
    override fun invoke(p0: NavGraphBuilder) {
        p0.composable(
            route = "splash",
            arguments = emptyList(),
            deepLinks = emptyList()
        ) {
            SplashScreen(navController)
        }
        p0.composable(
            route = "main",
            arguments = emptyList(),
            deepLinks = emptyList()
        ) {
            MainScreen(navController)
        }
        p0.composable(
            route = "create_group",
            arguments = emptyList(),
            deepLinks = emptyList(),
            content = createGroupContent
        )
        p0.composable(
            route = "join_group",
            arguments = emptyList(),
            deepLinks = emptyList()
        ) {
            // joinCode.value is read when this destination composes, so the code must be set
            // before navigating to join_group.
            JoinGroup(
                hiltViewModel<MainViewModel>(),
                joinCode.value
            )
        }
    }
}
