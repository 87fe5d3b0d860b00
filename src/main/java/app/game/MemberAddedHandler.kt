/*
 * Adds the user from a member-added chat event to the front of the view model's member list,
 * unless a member with that name is already present.
 */
package app.game

import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.MemberAddedEvent

import io.getstream.chat.android.client.models.Member

class MemberAddedHandler(val viewModel: GameViewModel) : ChatEventListener<ChatEvent> {
    override fun onEvent(event: ChatEvent) {
        (event as MemberAddedEvent).let {
            // Duplicates are judged by user name only, so a second user with the same name is not
            // added.
            if (viewModel.members.value.none { member ->
                member.user.name == it.user.name
            }) {
                // A new list is assigned rather than mutated in place, so observers of members see
                // the change.
                viewModel.members.value = (listOf(Member(user = it.user)) + viewModel.members.value)
            }
        }
    }

}
