// Stand-in for Stream offline's attachment entity, which is not served here: an attachment row of the message store.
package attachment;

import androidx.room.Entity;

@Entity(tableName = "stream_chat_attachment", primaryKeys = {"messageId", "url"})
public final class AttachmentEntity {
    public final String messageId;

    public final String type;

    public final String url;

    public AttachmentEntity(String messageId, String type, String url) {
        this.messageId = messageId;
        this.type = type;
        this.url = url;
    }
}
