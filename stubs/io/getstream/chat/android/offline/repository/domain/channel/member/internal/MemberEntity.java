// Stand-in for Stream offline's MemberEntity (a channel member as the offline store keeps it), which is not served here.
package io.getstream.chat.android.offline.repository.domain.channel.member.internal;

import java.util.Date;

public final class MemberEntity {
    public final String userId;

    public final Date createdAt;

    public MemberEntity(String userId, Date createdAt) {
        this.userId = userId;
        this.createdAt = createdAt;
    }
}
