package app.ads

import android.webkit.ValueCallback
import android.widget.Toast
import com.wellelin.scribbleio.R
import com.wellelin.scribbleio.ui.screens.main.CustomWebView
import utils.AppUtils

/** Copies the script's answer, a JSON string, to the clipboard and says so. */
class CopyTextCallback(private val activity: CustomWebView) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // The script's string answer arrives in quotes, so "abc" becomes abc. A null answer copies
        // nothing.
        val text = value?.trim('"') ?: return
        AppUtils.copyToClipboard(activity, text)
        Toast.makeText(activity, activity.getString(R.string.group_code_copied) + text, Toast.LENGTH_SHORT).show()
    }
}

/** The local-storage script answers nothing worth keeping. */
class LocalStorageCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {}
}
