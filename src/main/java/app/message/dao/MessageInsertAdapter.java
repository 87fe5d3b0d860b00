package app.message.dao;

import converter.DateConverter;

import com.squareup.moshi.JsonAdapter;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase;

import channel.ChannelInfoEntity;

import sync.SyncStatus;

import java.util.Map;

/**
 * Binds one MessageRow to the 33 placeholders of the statement returned by b(). Every index used
 * in d() must match its column's position in that list, and the last five indexes belong to the
 * embedded channel info.
 */
public final class MessageInsertAdapter extends i4.m_2 {

    public MessageInsertAdapter(ChatDao dao, ChatDatabase chatDatabase) {
        super(chatDatabase);
        this.dao = dao;
    }

    public final ChatDao dao;

    @Override
    public final String b() {
        // INSERT OR IGNORE makes SQLite skip a row whose key conflicts with an existing one, so a
        // message that is already stored keeps its old values and is not replaced.
        return "INSERT OR IGNORE INTO `stream_chat_message` (`id`,`cid`,`userId`,`text`,`html`,`type`,`syncStatus`,`replyCount`,`createdAt`,`createdLocallyAt`,`updatedAt`,`updatedLocallyAt`,`deletedAt`,`mentionedUsersId`,`reactionCounts`,`reactionScores`,`parentId`,`command`,`shadowed`,`showInChannel`,`silent`,`extraData`,`replyToId`,`pinned`,`pinnedAt`,`pinExpires`,`pinnedByUserId`,`threadParticipantsIds`,`channel_infocid`,`channel_infoid`,`channel_infotype`,`channel_infomemberCount`,`channel_infoname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(m4.e_2 statement, Object obj) {
        MessageRow row = (MessageRow) obj;
        String id = row.id;
        if (id == null) {
            statement.u1(1);
        } else {
            statement.M(1, id);
        }
        String cid = row.cid;
        if (cid == null) {
            statement.u1(2);
        } else {
            statement.M(2, cid);
        }
        String userId = row.userId;
        if (userId == null) {
            statement.u1(3);
        } else {
            statement.M(3, userId);
        }
        String text = row.text;
        if (text == null) {
            statement.u1(4);
        } else {
            statement.M(4, text);
        }
        String html = row.html;
        if (html == null) {
            statement.u1(5);
        } else {
            statement.M(5, html);
        }
        String type = row.type;
        if (type == null) {
            statement.u1(6);
        } else {
            statement.M(6, type);
        }
        // This getClass() only forces a NullPointerException when sharedHelpers is null; the
        // status is written as its code.
        this.dao.sharedHelpers.getClass();
        SyncStatus syncStatus = row.syncStatus;
        // Unlike the text columns, syncStatus has no null branch, so a row without a status fails
        // here instead of storing null.
        zh.j_2.f(syncStatus, "syncStatus");
        statement.C0(7, syncStatus.code);
        statement.C0(8, row.replyCount);
        // DateConverter.toTimestamp is called statically, so each of these getClass() calls is
        // only a null check on the dao's converter. A null Date takes the null branch below.
        this.dao.dateConverter.getClass();
        Long createdAt = DateConverter.toTimestamp(row.createdAt);
        if (createdAt == null) {
            statement.u1(9);
        } else {
            statement.C0(9, createdAt.longValue());
        }
        this.dao.dateConverter.getClass();
        Long createdLocallyAt = DateConverter.toTimestamp(row.createdLocallyAt);
        if (createdLocallyAt == null) {
            statement.u1(10);
        } else {
            statement.C0(10, createdLocallyAt.longValue());
        }
        this.dao.dateConverter.getClass();
        Long updatedAt = DateConverter.toTimestamp(row.updatedAt);
        if (updatedAt == null) {
            statement.u1(11);
        } else {
            statement.C0(11, updatedAt.longValue());
        }
        this.dao.dateConverter.getClass();
        Long updatedLocallyAt = DateConverter.toTimestamp(row.updatedLocallyAt);
        if (updatedLocallyAt == null) {
            statement.u1(12);
        } else {
            statement.C0(12, updatedLocallyAt.longValue());
        }
        this.dao.dateConverter.getClass();
        Long deletedAt = DateConverter.toTimestamp(row.deletedAt);
        if (deletedAt == null) {
            statement.u1(13);
        } else {
            statement.C0(13, deletedAt.longValue());
        }
        // MessageQueryCallable throws IllegalStateException when stringToList returns null for
        // this column, so the value written here has to map back to a non-null list. The same rule
        // applies to the two reaction maps, extraData and threadParticipantsIds.
        String mentionedUsersId = this.dao.messageListMapper.listToString(row.mentionedUsersId);
        if (mentionedUsersId == null) {
            statement.u1(14);
        } else {
            statement.M(14, mentionedUsersId);
        }
        Map<String, Integer> counts = row.reactionCounts;
        String reactionCounts = ((JsonAdapter) this.dao.adActionHandler.jsonAdapter).toJson(counts);
        if (reactionCounts == null) {
            statement.u1(15);
        } else {
            statement.M(15, reactionCounts);
        }
        Map<String, Integer> scores = row.reactionScores;
        String reactionScores = ((JsonAdapter) this.dao.adActionHandler.jsonAdapter).toJson(scores);
        if (reactionScores == null) {
            statement.u1(16);
        } else {
            statement.M(16, reactionScores);
        }
        String parentId = row.parentId;
        if (parentId == null) {
            statement.u1(17);
        } else {
            statement.M(17, parentId);
        }
        String command = row.command;
        if (command == null) {
            statement.u1(18);
        } else {
            statement.M(18, command);
        }
        // Booleans are stored as 1 or 0, and the reading side treats any nonzero value as true.
        statement.C0(19, row.shadowed ? 1 : 0);
        statement.C0(20, row.showInChannel ? 1 : 0);
        statement.C0(21, row.silent ? 1 : 0);
        String extraData = this.dao.extraDataMapper.mapToString(row.extraData);
        if (extraData == null) {
            statement.u1(22);
        } else {
            statement.M(22, extraData);
        }
        String replyToId = row.replyToId;
        if (replyToId == null) {
            statement.u1(23);
        } else {
            statement.M(23, replyToId);
        }
        statement.C0(24, row.pinned ? 1 : 0);
        this.dao.dateConverter.getClass();
        Long pinnedAt = DateConverter.toTimestamp(row.pinnedAt);
        if (pinnedAt == null) {
            statement.u1(25);
        } else {
            statement.C0(25, pinnedAt.longValue());
        }
        this.dao.dateConverter.getClass();
        Long pinExpires = DateConverter.toTimestamp(row.pinExpires);
        if (pinExpires == null) {
            statement.u1(26);
        } else {
            statement.C0(26, pinExpires.longValue());
        }
        String pinnedByUserId = row.pinnedByUserId;
        if (pinnedByUserId == null) {
            statement.u1(27);
        } else {
            statement.M(27, pinnedByUserId);
        }
        String threadParticipantsIds = this.dao.messageListMapper.listToString(row.threadParticipantsIds);
        if (threadParticipantsIds == null) {
            statement.u1(28);
        } else {
            statement.M(28, threadParticipantsIds);
        }
        // A null channelInfo stores all five channel_info columns as null. On reading, five nulls
        // give back a null channelInfo, so an entity whose five fields are all null also reads
        // back as null.
        ChannelInfoEntity channelInfoEntity = row.channelInfo;
        if (channelInfoEntity != null) {
            String channelCid = channelInfoEntity.cid;
            if (channelCid == null) {
                statement.u1(29);
            } else {
                statement.M(29, channelCid);
            }
            String channelId = channelInfoEntity.id;
            if (channelId == null) {
                statement.u1(30);
            } else {
                statement.M(30, channelId);
            }
            String channelType = channelInfoEntity.type;
            if (channelType == null) {
                statement.u1(31);
            } else {
                statement.M(31, channelType);
            }
            Integer num = channelInfoEntity.memberCount;
            if (num == null) {
                statement.u1(32);
            } else {
                statement.C0(32, num.intValue());
            }
            String channelName = channelInfoEntity.name;
            if (channelName == null) {
                statement.u1(33);
                // Returning here keeps the trailing calls for indexes 29 to 33 from overwriting
                // the channel values just bound.
                return;
            } else {
                statement.M(33, channelName);
                return;
            }
        }
        statement.u1(29);
        statement.u1(30);
        statement.u1(31);
        statement.u1(32);
        statement.u1(33);
    }
}
