/*
 * Shows a short toast for each room state it receives, made of the group_code_copied string
 * followed by that room's code.
 */
package ui.screens.group

import android.content.Context
import android.widget.Toast
import com.wellelin.scribbleio.R
import kotlinx.coroutines.flow.FlowCollector
import ub.ConnectionState

class GroupCodeCopiedCollector(private val context: Context): FlowCollector<ConnectionState.Room> {
    override suspend fun emit(value: ConnectionState.Room) {
        val infoString = context.getString(R.string.group_code_copied) + value.info.code
        Toast.makeText(context, infoString,
            Toast.LENGTH_SHORT).show()
    }
}
