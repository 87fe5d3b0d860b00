// Stand-in for Stream offline's ChannelInfoEntity, which is not served here: the channel info embedded in a message row (the channel_info columns).
package channel;

public final class ChannelInfoEntity {
    public final String cid;

    public final String id;

    public final String type;

    public final Integer memberCount;

    public final String name;

    public ChannelInfoEntity(String cid, String id, String type, Integer memberCount, String name) {
        this.cid = cid;
        this.id = id;
        this.type = type;
        this.memberCount = memberCount;
        this.name = name;
    }
}
