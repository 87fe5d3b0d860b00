/*
 * Opens this app's page in an installed store app through a market: URI, or shows a short toast
 * when no activity can handle that intent.
 */
package com.wellelin.scribbleio.ui.screens.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.wellelin.scribbleio.R
import app.home.UpdateViewModel

internal class OpenPlayStoreCoroutine(
    private val updateViewModel: UpdateViewModel,
    private val activity: MainActivity
) {
    suspend fun run() {
        val context: Context = activity
        val appPackageName: String = context.packageName
        val notResolved = context.getString(R.string.play_store_not_found)

        val uri =
            Uri.parse("market://details?id=$appPackageName")

        val i = Intent(Intent.ACTION_VIEW, uri)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // Resolving first avoids an ActivityNotFoundException from startActivity; NO_HISTORY keeps
        // the store screen out of the back stack.
        if (context.packageManager
                .queryIntentActivities(i, 0).size > 0
        ) {
            context.startActivity(i)
        } else {
            Toast.makeText(context, notResolved, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
