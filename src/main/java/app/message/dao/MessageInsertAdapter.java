/*
 * Writes MessageEntity rows into the stream_chat_message table for Room, using the same column
 * names that ChannelMessagesCall reads back. createQuery() supplies the insert statement, and
 * bind() fills its placeholders from one entity. Dates, the sync status, lists and maps are turned
 * into the stored forms that the read side converts back. Both sides rely on the converters and
 * helpers held by the same dao, so what is written here reads back as the entity only while those
 * conversions stay in step.
 */
package app.message.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

import converter.DateConverter;

import com.squareup.moshi.JsonAdapter;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase;

import channel.ChannelInfoEntity;

import sync.SyncStatus;

import java.util.Map;

/**
 * Binds one MessageEntity to the 33 placeholders of the statement returned by createQuery(). Every index used
 * in bind() must match its column's position in that list, and the last five indexes belong to the
 * embedded channel info.
 */
public final class MessageInsertAdapter extends EntityInsertionAdapter {

    /**
     * The database goes to the Room base class, which prepares the statement from createQuery().
     * The dao supplies the converters that bind() uses.
     */
    public MessageInsertAdapter(ChatDao dao, ChatDatabase chatDatabase) {
        super(chatDatabase);
        this.dao = dao;
    }

    public final ChatDao dao;

    @Override
    public final String createQuery() {
        // INSERT OR IGNORE makes SQLite skip, without raising an error, any row that breaks a
        // uniqueness or NOT NULL constraint of the table, so this adapter never overwrites a
        // stored row.
        return "INSERT OR IGNORE INTO `stream_chat_message` (`id`,`cid`,`userId`,`text`,`html`,`type`,`syncStatus`,`replyCount`,`createdAt`,`createdLocallyAt`,`updatedAt`,`updatedLocallyAt`,`deletedAt`,`mentionedUsersId`,`reactionCounts`,`reactionScores`,`parentId`,`command`,`shadowed`,`showInChannel`,`silent`,`extraData`,`replyToId`,`pinned`,`pinnedAt`,`pinExpires`,`pinnedByUserId`,`threadParticipantsIds`,`channel_infocid`,`channel_infoid`,`channel_infotype`,`channel_infomemberCount`,`channel_infoname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The base class passes entities untyped, so anything other than a MessageEntity fails at
        // this cast.
        MessageEntity row = (MessageEntity) obj;
        String id = row.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String cid = row.cid;
        if (cid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, cid);
        }
        String userId = row.userId;
        if (userId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, userId);
        }
        String text = row.text;
        if (text == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, text);
        }
        String html = row.html;
        if (html == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, html);
        }
        String type = row.type;
        if (type == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, type);
        }
        this.dao.sharedHelpers.getClass();
        SyncStatus syncStatus = row.syncStatus;
        // A null syncStatus fails here instead of being bound. The integer code written at index 7
        // is what SharedHelpers.getStatusByCode turns back into a status on read.
        Intrinsics.checkNotNullParameter(syncStatus, "syncStatus");
        statement.bindLong(7, syncStatus.code);
        // replyCount is a primitive, so it is always bound as a number and never as NULL.
        statement.bindLong(8, row.replyCount);
        this.dao.dateConverter.getClass();
        // Dates become epoch timestamps through DateConverter. A null result is bound as SQL NULL,
        // which the read side passes back to fromTimestamp as null.
        Long createdAt = DateConverter.dateToTimestamp(row.createdAt);
        if (createdAt == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, createdAt.longValue());
        }
        this.dao.dateConverter.getClass();
        Long createdLocallyAt = DateConverter.dateToTimestamp(row.createdLocallyAt);
        if (createdLocallyAt == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, createdLocallyAt.longValue());
        }
        this.dao.dateConverter.getClass();
        Long updatedAt = DateConverter.dateToTimestamp(row.updatedAt);
        if (updatedAt == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, updatedAt.longValue());
        }
        this.dao.dateConverter.getClass();
        Long updatedLocallyAt = DateConverter.dateToTimestamp(row.updatedLocallyAt);
        if (updatedLocallyAt == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, updatedLocallyAt.longValue());
        }
        this.dao.dateConverter.getClass();
        Long deletedAt = DateConverter.dateToTimestamp(row.deletedAt);
        if (deletedAt == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, deletedAt.longValue());
        }
        // ChannelMessagesCall throws IllegalStateException when stringToList returns null for
        // this column, so the value written here has to map back to a non-null list. The same rule
        // applies to the two reaction maps, extraData and threadParticipantsIds.
        String mentionedUsersId = this.dao.listConverter.toJson(row.mentionedUsersId);
        if (mentionedUsersId == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, mentionedUsersId);
        }
        Map<String, Integer> counts = row.reactionCounts;
        // Both reaction maps are serialized directly with the map converter's JsonAdapter, used as
        // a raw type. The read side parses them with mapConverter.stringToMap.
        String reactionCounts = ((JsonAdapter) this.dao.mapConverter.jsonAdapter).toJson(counts);
        if (reactionCounts == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, reactionCounts);
        }
        Map<String, Integer> scores = row.reactionScores;
        String reactionScores = ((JsonAdapter) this.dao.mapConverter.jsonAdapter).toJson(scores);
        if (reactionScores == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, reactionScores);
        }
        String parentId = row.parentId;
        if (parentId == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, parentId);
        }
        String command = row.command;
        if (command == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, command);
        }
        // Booleans are stored as 1 or 0. ChannelMessagesCall reads any nonzero value as true.
        statement.bindLong(19, row.shadowed ? 1 : 0);
        statement.bindLong(20, row.showInChannel ? 1 : 0);
        statement.bindLong(21, row.silent ? 1 : 0);
        // extraData is serialized by its own converter, the counterpart of
        // extraDataConverter.stringToMap on the read side.
        String extraData = this.dao.extraDataConverter.mapToString(row.extraData);
        if (extraData == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, extraData);
        }
        String replyToId = row.replyToId;
        if (replyToId == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, replyToId);
        }
        statement.bindLong(24, row.pinned ? 1 : 0);
        this.dao.dateConverter.getClass();
        Long pinnedAt = DateConverter.dateToTimestamp(row.pinnedAt);
        if (pinnedAt == null) {
            statement.bindNull(25);
        } else {
            statement.bindLong(25, pinnedAt.longValue());
        }
        this.dao.dateConverter.getClass();
        Long pinExpires = DateConverter.dateToTimestamp(row.pinExpires);
        if (pinExpires == null) {
            statement.bindNull(26);
        } else {
            statement.bindLong(26, pinExpires.longValue());
        }
        String pinnedByUserId = row.pinnedByUserId;
        if (pinnedByUserId == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, pinnedByUserId);
        }
        String threadParticipantsIds = this.dao.listConverter.toJson(row.threadParticipantsIds);
        if (threadParticipantsIds == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, threadParticipantsIds);
        }
        // The five embedded channel columns are bound from channelInfo when it is present. Both
        // branches for the name return early, so the all-NULL binds at the end run only for a null
        // channelInfo.
        ChannelInfoEntity channelInfoEntity = row.channelInfo;
        if (channelInfoEntity != null) {
            String channelCid = channelInfoEntity.cid;
            if (channelCid == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, channelCid);
            }
            String channelId = channelInfoEntity.id;
            if (channelId == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, channelId);
            }
            String channelType = channelInfoEntity.type;
            if (channelType == null) {
                statement.bindNull(31);
            } else {
                statement.bindString(31, channelType);
            }
            Integer num = channelInfoEntity.memberCount;
            if (num == null) {
                statement.bindNull(32);
            } else {
                statement.bindLong(32, num.intValue());
            }
            String channelName = channelInfoEntity.name;
            if (channelName == null) {
                statement.bindNull(33);
                return;
            } else {
                statement.bindString(33, channelName);
                return;
            }
        }
        // A null channelInfo is written as five NULLs, which the read side turns back into a null
        // channelInfo. A non-null channelInfo whose five fields are all null writes exactly the
        // same values, so it also reads back as null.
        statement.bindNull(29);
        statement.bindNull(30);
        statement.bindNull(31);
        statement.bindNull(32);
        statement.bindNull(33);
    }
}
