/*
 * Opens CustomWebView with the address in urlState, read when invoked rather than when the object
 * was built.
 */
package ui.screens.group

import android.content.Context
import androidx.compose.runtime.MutableState
import com.wellelin.scribbleio.ui.screens.main.CustomWebView

class OpenWebViewLambda(
    private val context: Context,
    private val urlState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(CustomWebView.WebViewLauncher.createIntent(context, urlState.value))
    }
}
