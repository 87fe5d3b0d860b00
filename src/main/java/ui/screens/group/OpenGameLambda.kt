/*
 * Opens GameActivity for a Stream channel, passing its cid under EXTRA_CID. NEW_TASK with
 * CLEAR_TASK replaces the current task, so Back does not return to earlier screens, and it also
 * allows a non-Activity context.
 */
package ui.screens.group

import android.content.Context
import android.content.Intent
import com.wellelin.scribbleio.ui.screens.game.GameActivity
import io.getstream.chat.android.client.models.Channel

class OpenGameLambda(
    private val context: Context,
    private val channel: Channel,
) : () -> Unit {
    override fun invoke() {
        val cid = channel.cid
        context.startActivity(Intent(context, GameActivity::class.java).apply {
            putExtra(GameActivity.EXTRA_CID, cid)
            setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        })
    }
}
