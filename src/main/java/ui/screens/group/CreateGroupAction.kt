/*
 * Click handler that asks the view model to create a game from the entered display name, and
 * refuses an empty name.
 */
package ui.screens.group

import android.content.Context

import androidx.compose.runtime.MutableState

import com.wellelin.scribbleio.R
import com.wellelin.scribbleio.ui.screens.main.MainViewModel

import utils.AppUtils

class CreateGroupAction(
    private val context: Context,
    private val displayName: MutableState<String>,
    private val viewModel: MainViewModel,
) : () -> Unit {

    override fun invoke() {
        // Only a zero-length name is rejected, so a name made only of spaces still goes through.
        if (displayName.value.isNotEmpty()) {
            viewModel.createGame(displayName.value)
        } else {
            AppUtils.showToast(R.string.fill_all_blanks, context)
        }
    }
}
