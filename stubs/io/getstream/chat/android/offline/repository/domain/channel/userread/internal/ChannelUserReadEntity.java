// Stand-in for Stream's offline plugin's stored channel read state, which is not served here: it
// only keeps or records what it is given.
package io.getstream.chat.android.offline.repository.domain.channel.userread.internal;

public class ChannelUserReadEntity {
    public String userId;
    public int unreadMessages;
}
