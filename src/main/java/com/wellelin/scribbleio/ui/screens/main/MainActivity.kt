/*
 * Runs the main navigation. It starts the ads coroutine in the activity's lifecycle scope and
 * composes a navigation host that begins at splash, whose graph shares a join code state. While
 * the update view model holds a value, an update dialog overlays the graph. For a mandatory
 * update, the later action does nothing.
 */
package com.wellelin.scribbleio.ui.screens.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ads.AppNavGraph
import app.home.UpdateDialog
import app.home.UpdateViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val joinCode = mutableStateOf("")
    private val updateViewModel: UpdateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch { StartAdsCoroutine(lifecycleScope, updateViewModel, this@MainActivity).run() }
        setContent {
            MaterialTheme {
                val navController = rememberNavController()
                // joinCode lives in the activity, so destinations share it, but it is lost when
                // the activity is recreated.
                NavHost(navController, startDestination = "splash", builder = AppNavGraph(navController, joinCode))
                // Null means no dialog is shown; the Boolean says whether the update is mandatory.
                updateViewModel.state.value?.let { isMandatory ->
                    UpdateDialog(
                        isMandatory = isMandatory,
                        onLaterClicked = if (isMandatory) NoOpLambda else HideUpdateDialogLambda(updateViewModel),
                        onUpdateClicked = LaunchPlayStoreLambda(lifecycleScope, updateViewModel, this),
                    )
                }
            }
        }
    }
}
