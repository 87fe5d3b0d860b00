/*
 * Removes the departed user from the view model's member list. When this client is host, it also
 * sends a left message for that user, launched on the IO dispatcher in the view model's scope.
 */
package app.game

import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.MemberRemovedEvent

import io.getstream.chat.android.client.models.Member
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemberRemovedHandler(val viewModel: GameViewModel) : ChatEventListener<ChatEvent> {
    override fun onEvent(event: ChatEvent) {
        (event as MemberRemovedEvent).let {
            // minus drops the first element equal to a new Member holding only the event's user.
            // If no element is equal, the list is unchanged.
            viewModel.members.value = viewModel.members.value.minus(Member(
                user = it.user
            ))
            // Only the host sends the left message, and the member list is updated first either
            // way.
            if (viewModel.isHost.value) {
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { sendLeftMessage(viewModel, it.user) }
                )
            }
        }
    }

}
