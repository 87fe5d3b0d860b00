// Stand-in for Stream offline's UserEntity, which is not served here: a user row of the message store.
package user;

import androidx.room.Entity;

/**
 * This stub keeps only id and name; Stream's UserEntity holds further user columns.
 */
@Entity(tableName = "stream_chat_user", primaryKeys = {"id"})
public final class UserEntity {
    public final String id;

    public final String name;

    public UserEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
