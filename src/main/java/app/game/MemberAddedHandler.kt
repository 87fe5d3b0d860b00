package app.game

import io.getstream.chat.android.client.models.Member

class MemberAddedHandler(val viewModel: GameViewModel) : zc.i0_2 {
    override fun a(event: qd.i_2) {
        (event as qd.u0_2).let {
            // Members are matched by user name, so a repeated event does not add the same user
            // twice.
            if ((viewModel.members.value as List<Member>).none { member ->
                member.user.name == it.g.name
            }) {
                // New members are placed first in the list.
                viewModel.members.value = (listOf(Member(user = it.g)) + viewModel.members.value as List<Member>)
            }
        }
    }

}
