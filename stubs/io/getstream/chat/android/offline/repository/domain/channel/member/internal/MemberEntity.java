// Stand-in for Stream's offline plugin's stored channel member, which is not served here: it only
// keeps or records what it is given.
package io.getstream.chat.android.offline.repository.domain.channel.member.internal;

public class MemberEntity {
    public String userId;
}
