/*
 * Runs a prepared Room query inside a database transaction and turns each result row into a
 * MessageWithExtras. Each one holds the message and its attachment, own-reaction and
 * latest-reaction lists. The cursor is walked twice: the first pass records every row id as a key
 * in three maps, then the DAO's fetchAttachments and fetchReactions receive those maps. The second
 * pass builds each entity and looks up its lists by id. Column indexes are resolved by name once,
 * before either pass, and the DAO supplies the database and every converter used to decode stored
 * values.
 */
package app.message.dao;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import attachment.AttachmentEntity;
import channel.ChannelInfoEntity;
import converter.DateConverter;
import app.util.SharedHelpers;
import reaction.ReactionEntity;
import sync.SyncStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class MessagesByIdsCall implements Callable {
    public final ChatDao dao;

    public final RoomSQLiteQuery statement;

    public MessagesByIdsCall(ChatDao chatDao, RoomSQLiteQuery query) {
        dao = chatDao;
        statement = query;
    }

    @Override
    public final Object call() {
        // Everything runs between beginTransaction() and endTransaction().
        // setTransactionSuccessful() is reached only after every row has been
        // converted.
        dao.database.beginTransaction();
        try {
            // The cursor must allow repositioning, because its rows are read a second time after
            // the fetch calls.
            Cursor cursor = DBUtil.query(dao.database, statement, true);
            try {
                // Each lookup throws if the named column is missing, so a query that does not
                // select all 33 columns fails here before any row is read.
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int cidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
                int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                int htmlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "html");
                int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int syncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                int replyCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "replyCount");
                int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int createdLocallyAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdLocallyAt");
                int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int updatedLocallyAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedLocallyAt");
                int deletedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                int mentionedUsersIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mentionedUsersId");
                int reactionCountsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reactionCounts");
                int reactionScoresColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reactionScores");
                int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                int commandColumn = CursorUtil.getColumnIndexOrThrow(cursor, "command");
                int shadowedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shadowed");
                int showInChannelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showInChannel");
                int silentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "silent");
                int extraDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "extraData");
                int replyToIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "replyToId");
                int pinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                int pinnedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedAt");
                int pinExpiresColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pinExpires");
                int pinnedByUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedByUserId");
                int threadParticipantsIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "threadParticipantsIds");
                // The five channel_info columns feed the nested ChannelInfoEntity rather than
                // MessageEntity's own fields.
                int channelCidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infocid");
                int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infoid");
                int channelTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infotype");
                int channelMemberCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infomemberCount");
                int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infoname");
                // All three maps are keyed by message id. The lists they hold after the fetch
                // calls are the ones attached to each row.
                ArrayMap<String, ArrayList<AttachmentEntity>> attachmentMap = new ArrayMap<>();
                ArrayMap<String, ArrayList<ReactionEntity>> ownReactionMap = new ArrayMap<>();
                ArrayMap<String, ArrayList<ReactionEntity>> latestReactionMap = new ArrayMap<>();
                // Collect every message id first so the related rows can be loaded in bulk
                while (cursor.moveToNext()) {
                    String attachmentKey = cursor.getString(idColumn);
                    // A list is put only for an id not yet present, so duplicate ids share one
                    // list. For example, rows with ids a, a, b leave two keys, and both a rows
                    // later receive the same list objects.
                    if (attachmentMap.getOrDefault(attachmentKey, null) == null) {
                        attachmentMap.put(attachmentKey, new ArrayList<>());
                    }
                    String ownReactionKey = cursor.getString(idColumn);
                    if (ownReactionMap.getOrDefault(ownReactionKey, null) == null) {
                        ownReactionMap.put(ownReactionKey, new ArrayList<>());
                    }
                    String latestReactionKey = cursor.getString(idColumn);
                    if (latestReactionMap.getOrDefault(latestReactionKey, null) == null) {
                        latestReactionMap.put(latestReactionKey, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row. Without it, the second moveToNext loop would
                // find the cursor already past the end and return an empty list.
                cursor.moveToPosition(-1);
                dao.fetchAttachments(attachmentMap);
                // The own-reaction and latest-reaction maps go to the same fetchReactions method,
                // each with its own keys and lists.
                dao.fetchReactions(ownReactionMap);
                dao.fetchReactions(latestReactionMap);
                // Sized to the row count, because every row adds exactly one entry in cursor
                // order, even a row whose message stays null.
                ArrayList messages = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    MessageEntity message = null;
                    // message stays null only when all 33 selected columns are null. A single
                    // non-null column, such as just text, is enough to build a MessageEntity with
                    // nulls everywhere else.
                    if (!(cursor.isNull(idColumn) && cursor.isNull(cidColumn) && cursor.isNull(userIdColumn) && cursor.isNull(textColumn) && cursor.isNull(htmlColumn) && cursor.isNull(typeColumn) && cursor.isNull(syncStatusColumn) && cursor.isNull(replyCountColumn) && cursor.isNull(createdAtColumn) && cursor.isNull(createdLocallyAtColumn) && cursor.isNull(updatedAtColumn) && cursor.isNull(updatedLocallyAtColumn) && cursor.isNull(deletedAtColumn) && cursor.isNull(mentionedUsersIdColumn) && cursor.isNull(reactionCountsColumn) && cursor.isNull(reactionScoresColumn) && cursor.isNull(parentIdColumn) && cursor.isNull(commandColumn) && cursor.isNull(shadowedColumn) && cursor.isNull(showInChannelColumn) && cursor.isNull(silentColumn) && cursor.isNull(extraDataColumn) && cursor.isNull(replyToIdColumn) && cursor.isNull(pinnedColumn) && cursor.isNull(pinnedAtColumn) && cursor.isNull(pinExpiresColumn) && cursor.isNull(pinnedByUserIdColumn) && cursor.isNull(threadParticipantsIdsColumn) && cursor.isNull(channelCidColumn) && cursor.isNull(channelIdColumn) && cursor.isNull(channelTypeColumn) && cursor.isNull(channelMemberCountColumn) && cursor.isNull(channelNameColumn))) {
                        // Nullable text columns are checked with isNull first, so a null cell
                        // always yields a null String.
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String cid = cursor.isNull(cidColumn) ? null : cursor.getString(cidColumn);
                        String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                        String text = cursor.isNull(textColumn) ? null : cursor.getString(textColumn);
                        String html = cursor.isNull(htmlColumn) ? null : cursor.getString(htmlColumn);
                        String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                        // The integer columns syncStatus, replyCount, shadowed, showInChannel,
                        // silent and pinned are read without a null check, unlike the nullable
                        // text and date columns.
                        int syncStatusValue = cursor.getInt(syncStatusColumn);
                        dao.sharedHelpers.getClass();
                        // The getClass call on sharedHelpers only makes a null helper fail.
                        // getStatusByCode is static and maps the stored int back to a SyncStatus.
                        SyncStatus syncStatus = SharedHelpers.getStatusByCode(syncStatusValue);
                        int replyCount = cursor.getInt(replyCountColumn);
                        // Each date is read as a Long, kept null for a null cell, and passed to
                        // the static DateConverter.fromTimestamp. The same pattern repeats for the
                        // other four timestamps here and for pinnedAt and pinExpires, each
                        // preceded by a getClass null check on dateConverter.
                        Long createdAtMillis = cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn));
                        dao.dateConverter.getClass();
                        Date createdAt = DateConverter.fromTimestamp(createdAtMillis);
                        Long createdLocallyAtMillis = cursor.isNull(createdLocallyAtColumn) ? null : Long.valueOf(cursor.getLong(createdLocallyAtColumn));
                        dao.dateConverter.getClass();
                        Date createdLocallyAt = DateConverter.fromTimestamp(createdLocallyAtMillis);
                        Long updatedAtMillis = cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn));
                        dao.dateConverter.getClass();
                        Date updatedAt = DateConverter.fromTimestamp(updatedAtMillis);
                        Long updatedLocallyAtMillis = cursor.isNull(updatedLocallyAtColumn) ? null : Long.valueOf(cursor.getLong(updatedLocallyAtColumn));
                        dao.dateConverter.getClass();
                        Date updatedLocallyAt = DateConverter.fromTimestamp(updatedLocallyAtMillis);
                        Long deletedAtMillis = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                        dao.dateConverter.getClass();
                        Date deletedAt = DateConverter.fromTimestamp(deletedAtMillis);
                        String mentionedUsersIdJson = cursor.isNull(mentionedUsersIdColumn) ? null : cursor.getString(mentionedUsersIdColumn);
                        // mentionedUsersId and threadParticipantsIds are stored as text and parsed
                        // by listConverter.fromJsonList, which receives null for a null cell.
                        List mentionedUsersId = dao.listConverter.fromJsonList(mentionedUsersIdJson);
                        // A null from any converter aborts the whole query with
                        // IllegalStateException. The finally blocks still run, and setTransactionSuccessful() is skipped.
                        if (mentionedUsersId == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        String reactionCountsJson = cursor.isNull(reactionCountsColumn) ? null : cursor.getString(reactionCountsColumn);
                        // reactionCounts and reactionScores both go through mapConverter, while
                        // extraData below uses the separate extraDataConverter. Each result is
                        // checked for null before use.
                        Map reactionCounts = dao.mapConverter.stringToMap(reactionCountsJson);
                        if (reactionCounts == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                        }
                        String reactionScoresJson = cursor.isNull(reactionScoresColumn) ? null : cursor.getString(reactionScoresColumn);
                        Map reactionScores = dao.mapConverter.stringToMap(reactionScoresJson);
                        if (reactionScores == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                        }
                        String parentId = cursor.isNull(parentIdColumn) ? null : cursor.getString(parentIdColumn);
                        String command = cursor.isNull(commandColumn) ? null : cursor.getString(commandColumn);
                        // Booleans are stored as integers and any nonzero value counts as true. So
                        // 2 or -1 read as true, and only 0 reads as false.
                        boolean shadowed = cursor.getInt(shadowedColumn) != 0;
                        boolean showInChannel = cursor.getInt(showInChannelColumn) != 0;
                        boolean silent = cursor.getInt(silentColumn) != 0;
                        String extraDataJson = cursor.isNull(extraDataColumn) ? null : cursor.getString(extraDataColumn);
                        Map extraData = dao.extraDataConverter.stringToMap(extraDataJson);
                        if (extraData == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
                        }
                        String replyToId = cursor.isNull(replyToIdColumn) ? null : cursor.getString(replyToIdColumn);
                        boolean pinned = cursor.getInt(pinnedColumn) != 0;
                        Long pinnedAtMillis = cursor.isNull(pinnedAtColumn) ? null : Long.valueOf(cursor.getLong(pinnedAtColumn));
                        dao.dateConverter.getClass();
                        Date pinnedAt = DateConverter.fromTimestamp(pinnedAtMillis);
                        Long pinExpiresMillis = cursor.isNull(pinExpiresColumn) ? null : Long.valueOf(cursor.getLong(pinExpiresColumn));
                        dao.dateConverter.getClass();
                        Date pinExpires = DateConverter.fromTimestamp(pinExpiresMillis);
                        String pinnedByUserId = cursor.isNull(pinnedByUserIdColumn) ? null : cursor.getString(pinnedByUserIdColumn);
                        String threadParticipantsIdsJson = cursor.isNull(threadParticipantsIdsColumn) ? null : cursor.getString(threadParticipantsIdsColumn);
                        List threadParticipantsIds = dao.listConverter.fromJsonList(threadParticipantsIdsJson);
                        if (threadParticipantsIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        ChannelInfoEntity channelInfo;
                        // channelInfo is null only when all five channel_info columns are null.
                        // With just channel_infocid set, an entity is still built, with null id,
                        // type, member count and name.
                        if (cursor.isNull(channelCidColumn) && cursor.isNull(channelIdColumn) && cursor.isNull(channelTypeColumn) && cursor.isNull(channelMemberCountColumn) && cursor.isNull(channelNameColumn)) {
                            channelInfo = null;
                        } else {
                            String channelCid = cursor.isNull(channelCidColumn) ? null : cursor.getString(channelCidColumn);
                            String channelId = cursor.isNull(channelIdColumn) ? null : cursor.getString(channelIdColumn);
                            String channelType = cursor.isNull(channelTypeColumn) ? null : cursor.getString(channelTypeColumn);
                            // The member count is boxed into an Integer so that a null cell stays
                            // null, unlike replyCount above, which is read as a plain int.
                            Integer channelMemberCount = cursor.isNull(channelMemberCountColumn) ? null : Integer.valueOf(cursor.getInt(channelMemberCountColumn));
                            String channelName = cursor.isNull(channelNameColumn) ? null : cursor.getString(channelNameColumn);
                            channelInfo = new ChannelInfoEntity(channelCid, channelId, channelType, channelMemberCount, channelName);
                        }
                        // The argument order differs from the column order: channelInfo is passed
                        // between showInChannel and silent.
                        message = new MessageEntity(id, cid, userId, text, html, type, syncStatus, replyCount, createdAt, createdLocallyAt, updatedAt, updatedLocallyAt, deletedAt, mentionedUsersId, reactionCounts, reactionScores, parentId, command, shadowed, showInChannel, channelInfo, silent, extraData, replyToId, pinned, pinnedAt, pinExpires, pinnedByUserId, threadParticipantsIds);
                    }
                    // The lists are looked up by the row id even when message is null. An id
                    // absent from the map gets a fresh empty list, so no MessageWithExtras carries
                    // a null list.
                    ArrayList<AttachmentEntity> attachments = attachmentMap.getOrDefault(cursor.getString(idColumn), null);
                    if (attachments == null) {
                        attachments = new ArrayList<>();
                    }
                    ArrayList<ReactionEntity> ownReactions = ownReactionMap.getOrDefault(cursor.getString(idColumn), null);
                    if (ownReactions == null) {
                        ownReactions = new ArrayList<>();
                    }
                    ArrayList<ReactionEntity> latestReactions = latestReactionMap.getOrDefault(cursor.getString(idColumn), null);
                    if (latestReactions == null) {
                        latestReactions = new ArrayList<>();
                    }
                    messages.add(new MessageWithExtras(message, attachments, ownReactions, latestReactions));
                }
                dao.database.setTransactionSuccessful();
                return messages;
            } finally {
                // The cursor is closed and statement.release() is called before the outer finally calls
                // endTransaction().
                cursor.close();
                statement.release();
            }
        } finally {
            // If setTransactionSuccessful was never reached, for instance after a null converter
            // result, the transaction is ended without being marked successful.
            dao.database.endTransaction();
        }
    }
}
