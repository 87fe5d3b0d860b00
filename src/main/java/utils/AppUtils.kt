/*
 * Stateless Android helpers: the language code of the first configured locale, a short toast of a
 * string resource, and a plain-text clipboard copy.
 */
package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

object AppUtils {
    fun getLanguage(context: Context): String = context.resources.configuration.locales[0].language

    fun showToast(res: Int, context: Context) {
        Toast.makeText(context, context.getString(res), Toast.LENGTH_SHORT).show()
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same text is used as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
