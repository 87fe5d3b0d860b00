package app.ads

import android.webkit.ValueCallback
import android.widget.Toast
import com.wellelin.scribbleio.R
import com.wellelin.scribbleio.ui.screens.main.CustomWebView
import utils.AppUtils

/** Copies the script's answer, a JSON string, to the clipboard and says so. */
class CopyTextCallback(private val view: CustomWebView) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val text = value?.trim('"') ?: return
        AppUtils.copyToClipboard(view, text)
        Toast.makeText(view, view.getString(R.string.group_code_copied) + text, Toast.LENGTH_SHORT).show()
    }
}

/** The local-storage script answers nothing worth keeping. */
class LocalStorageCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {}
}
