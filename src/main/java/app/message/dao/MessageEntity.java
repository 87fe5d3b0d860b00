/*
 * Holds one stored chat message as an immutable Room row of the stream_chat_message table, keyed
 * by id. Every field is final and is set once by the single constructor, which Room calls with a
 * row's column values when it reads one. MessageRelation and MessageWithExtras wrap an instance
 * together with lists loaded for the same message id.
 */
package app.message.dao;

import androidx.room.Embedded;
import androidx.room.Entity;

import channel.ChannelInfoEntity;
import sync.SyncStatus;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A row of stream_chat_message. The channel info is embedded under the channel_info column prefix.
 */
@Entity(tableName = "stream_chat_message", primaryKeys = {"id"})
public final class MessageEntity {
    // The primary key, so saving another entity with the same id targets the same row.
    public final String id;
    public final String cid;
    public final String userId;
    public final String text;
    public final String html;
    public final String type;
    // Room can store the SyncStatus, Date, List and Map fields only through type converters
    // registered on the database.
    public final SyncStatus syncStatus;
    public final int replyCount;
    public final Date createdAt;
    public final Date createdLocallyAt;
    public final Date updatedAt;
    public final Date updatedLocallyAt;
    public final Date deletedAt;
    public final List<String> mentionedUsersId;
    public final Map<String, Integer> reactionCounts;
    public final Map<String, Integer> reactionScores;
    public final String parentId;
    public final String command;
    public final boolean shadowed;
    public final boolean showInChannel;
    // Room prepends the prefix as written, with no separator, to each column name of
    // ChannelInfoEntity. A field called name is therefore stored as channel_infoname.
    @Embedded(prefix = "channel_info")
    public final ChannelInfoEntity channelInfo;
    public final boolean silent;
    public final Map<String, Object> extraData;
    public final String replyToId;
    public final boolean pinned;
    public final Date pinnedAt;
    public final Date pinExpires;
    public final String pinnedByUserId;
    public final List<String> threadParticipantsIds;

    // Because every field is final, Room builds rows through this constructor. It matches the
    // parameter names to the columns, so renaming a parameter without its field breaks the
    // mapping.
    public MessageEntity(String id, String cid, String userId, String text, String html, String type, SyncStatus syncStatus, int replyCount, Date createdAt, Date createdLocallyAt, Date updatedAt, Date updatedLocallyAt, Date deletedAt, List<String> mentionedUsersId, Map<String, Integer> reactionCounts, Map<String, Integer> reactionScores, String parentId, String command, boolean shadowed, boolean showInChannel, ChannelInfoEntity channelInfo, boolean silent, Map<String, Object> extraData, String replyToId, boolean pinned, Date pinnedAt, Date pinExpires, String pinnedByUserId, List<String> threadParticipantsIds) {
        this.id = id;
        this.cid = cid;
        this.userId = userId;
        this.text = text;
        this.html = html;
        this.type = type;
        this.syncStatus = syncStatus;
        this.replyCount = replyCount;
        this.createdAt = createdAt;
        this.createdLocallyAt = createdLocallyAt;
        this.updatedAt = updatedAt;
        this.updatedLocallyAt = updatedLocallyAt;
        this.deletedAt = deletedAt;
        this.mentionedUsersId = mentionedUsersId;
        this.reactionCounts = reactionCounts;
        this.reactionScores = reactionScores;
        this.parentId = parentId;
        this.command = command;
        this.shadowed = shadowed;
        this.showInChannel = showInChannel;
        this.channelInfo = channelInfo;
        this.silent = silent;
        this.extraData = extraData;
        this.replyToId = replyToId;
        this.pinned = pinned;
        this.pinnedAt = pinnedAt;
        this.pinExpires = pinExpires;
        this.pinnedByUserId = pinnedByUserId;
        this.threadParticipantsIds = threadParticipantsIds;
    }
}
