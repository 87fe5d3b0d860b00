/*
 * Wraps a bottom-sheet scaffold around sheet and main content supplied by the caller. When the
 * caller's flag asks for it and the sheet is collapsed, the sheet is expanded from code.
 */
package ui.screens.group

import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GroupBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    openSheet: Boolean,
    sheetContent: @Composable () -> Unit,
    mainContent: @Composable () -> Unit,
) {
    // The 12 dp peek height keeps a thin strip of the sheet visible while it is collapsed.
    BottomSheetScaffold(
        scaffoldState = bottomSheetScaffoldState,
        sheetPeekHeight = 12.dp,
        sheetContent = {
            sheetContent()
        },
        content = {
            mainContent()
        },
    )
    // Expands the sheet when it is requested while still collapsed
    if (openSheet && (bottomSheetScaffoldState.bottomSheetState.currentValue == BottomSheetValue.Collapsed)) {
        // The effect is keyed on the sheet state, so expand starts when the condition first holds
        // and is not relaunched on later recompositions while it still holds.
        LaunchedEffect(bottomSheetScaffoldState.bottomSheetState) {
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }
}
