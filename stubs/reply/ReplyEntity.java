// Stand-in for Stream offline's reply entity, which is not served here: a message that replies to another (its parentId), as the store reads it.
package reply;

public final class ReplyEntity {
    public final String id;

    public final String parentId;

    public final String userId;

    public final String text;

    public ReplyEntity(String id, String parentId, String userId, String text) {
        this.id = id;
        this.parentId = parentId;
        this.userId = userId;
        this.text = text;
    }
}
