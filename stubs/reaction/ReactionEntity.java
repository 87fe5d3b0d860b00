// Stand-in for Stream offline's ReactionEntity, which is not served here: a reaction row of the message store.
package reaction;

import androidx.room.Entity;

@Entity(tableName = "stream_chat_reaction", primaryKeys = {"messageId", "userId", "type"})
public final class ReactionEntity {
    public final String messageId;

    public final String userId;

    public final String type;

    public final int score;

    public ReactionEntity(String messageId, String userId, String type, int score) {
        this.messageId = messageId;
        this.userId = userId;
        this.type = type;
        this.score = score;
    }
}
