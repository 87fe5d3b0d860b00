package app.game

import io.getstream.chat.android.client.models.Member
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemberRemovedHandler(val viewModel: GameViewModel) : zc.i0_2 {
    override fun a(event: qd.i_2) {
        (event as qd.v0_2).let {
            // minus removes only an element equal to this new Member, so the result depends on
            // Member equality.
            viewModel.members.value = (viewModel.members.value as List<Member>).minus(Member(
                user = it.g
            ))
            // Only the host announces a departure, which keeps the message from being sent once
            // per client.
            if (viewModel.isHost.value as Boolean) {
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SendLeftMessageJob(viewModel, it.g, null)
                )
            }
        }
    }

}
