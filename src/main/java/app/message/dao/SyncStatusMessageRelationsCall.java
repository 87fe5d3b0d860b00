/*
 * Executes a prepared Room query within a single database transaction and maps every result row to
 * a MessageRelation, which holds a MessageEntity with embedded channel info, a list of replies and
 * two lists of reactions. Rows are read in two passes. The first collects each row's id as a key
 * in three maps. The dao's fetch methods then load related rows for every collected id in bulk,
 * and the second pass decodes the entity columns and attaches the lists found under the row's id.
 * Cursor and statement are closed and released when call ends, so an instance is good for one call
 * only.
 */
package app.message.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import channel.ChannelInfoEntity;
import converter.DateConverter;
import reaction.ReactionEntity;
import reply.ReplyEntity;
import sync.SyncStatus;
import app.util.SharedHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Uses the raw Callable type, so call's result is a plain Object that callers must cast to a list
 * of MessageRelation.
 */
public final class SyncStatusMessageRelationsCall implements Callable {
    /**
     * Gives access to the database for the transaction and query, the converters for list and map
     * columns, and the bulk fetch methods for replies and reactions.
     */
    public final ChatDao dao;
    /**
     * The query executed by call. Every column named below, the channel_info-prefixed ones
     * included, must be in its result, or getColumnIndexOrThrow fails before any row is mapped.
     * call releases it in its finally block.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Just keeps the two references; the database is touched only in call.
     */
    public SyncStatusMessageRelationsCall(ChatDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Produces an ArrayList of MessageRelation holding one entry per cursor row, in cursor order,
     * also for rows whose message is null. When something throws, for instance a converter
     * returning null, setTransactionSuccessful is never reached. The finally blocks still close
     * the cursor, release the statement and end the transaction before the exception leaves.
     */
    @Override
    public final Object call() {
        // One transaction covers the main query and the relation fetches, so they all see the same
        // database state.
        dao.database.beginTransaction();
        ArrayList<MessageRelation> list;
        try {
            // This cursor is closed in the inner finally regardless of how row reading ends.
            Cursor cursor = DBUtil.query(dao.database, statement, true);
            try {
                // Indexes are looked up by name once and reused for every row; any column absent
                // from the result throws here, before mapping begins.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                int htmlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "html");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                int replyCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyCount");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int createdLocallyAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdLocallyAt");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int updatedLocallyAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedLocallyAt");
                int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                int mentionedUsersIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mentionedUsersId");
                int reactionCountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reactionCounts");
                int reactionScoresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reactionScores");
                int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                int commandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "command");
                int shadowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shadowed");
                int showInChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showInChannel");
                int silentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "silent");
                int extraDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraData");
                int replyToIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyToId");
                int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                int pinnedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedAt");
                int pinExpiresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinExpires");
                int pinnedByUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedByUserId");
                int threadParticipantsIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threadParticipantsIds");
                // The channel_info-prefixed columns carry the channel data embedded in the message
                // and are assembled into a ChannelInfoEntity further down.
                int channelCidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infocid");
                int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infoid");
                int channelTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infotype");
                int channelMemberCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infomemberCount");
                int channelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infoname");
                // Three maps keyed by message id, one for replies and two for reactions. The
                // second pass takes each row's lists from them.
                ArrayMap<String, ArrayList<ReplyEntity>> repliesMap = new ArrayMap<>();
                ArrayMap<String, ArrayList<ReactionEntity>> reactionsMap = new ArrayMap<>();
                ArrayMap<String, ArrayList<ReactionEntity>> otherReactionsMap = new ArrayMap<>();
                // First pass collects the message ids so the relations can be loaded in bulk
                while (cursor.moveToNext()) {
                    String repliesKey = cursor.getString(idIndex);
                    // When an id repeats, its existing list is kept, so each distinct id maps to
                    // one list, and later rows with that id share the same list object.
                    if (repliesMap.getOrDefault(repliesKey, null) == null) {
                        repliesMap.put(repliesKey, new ArrayList<>());
                    }
                    // The id column is read separately for each map, giving all three maps the
                    // same keys.
                    String reactionsKey = cursor.getString(idIndex);
                    if (reactionsMap.getOrDefault(reactionsKey, null) == null) {
                        reactionsMap.put(reactionsKey, new ArrayList<>());
                    }
                    String otherReactionsKey = cursor.getString(idIndex);
                    if (otherReactionsMap.getOrDefault(otherReactionsKey, null) == null) {
                        otherReactionsMap.put(otherReactionsKey, new ArrayList<>());
                    }
                }
                // Moves back before the first row. Without it, the second loop would find no rows
                // and return an empty list.
                cursor.moveToPosition(-1);
                // Placed after the first pass so every fetch sees all collected ids. The second
                // pass then reads its lists out of these same maps.
                dao.fetchReplies(repliesMap);
                dao.fetchReactions(reactionsMap);
                dao.fetchReactions(otherReactionsMap);
                // Capacity equals the row count, since each row produces exactly one
                // MessageRelation.
                list = new ArrayList<>(cursor.getCount());
                // Second pass: builds one relation per row, in cursor order.
                while (cursor.moveToNext()) {
                    MessageEntity entity;
                    // The embedded message is null only when every one of its columns is null
                    if (cursor.isNull(idIndex) && cursor.isNull(cidIndex) && cursor.isNull(userIdIndex)
                            && cursor.isNull(textIndex) && cursor.isNull(htmlIndex) && cursor.isNull(typeIndex)
                            && cursor.isNull(syncStatusIndex) && cursor.isNull(replyCountIndex)
                            && cursor.isNull(createdAtIndex) && cursor.isNull(createdLocallyAtIndex)
                            && cursor.isNull(updatedAtIndex) && cursor.isNull(updatedLocallyAtIndex)
                            && cursor.isNull(deletedAtIndex) && cursor.isNull(mentionedUsersIdIndex)
                            && cursor.isNull(reactionCountsIndex) && cursor.isNull(reactionScoresIndex)
                            && cursor.isNull(parentIdIndex) && cursor.isNull(commandIndex)
                            && cursor.isNull(shadowedIndex) && cursor.isNull(showInChannelIndex)
                            && cursor.isNull(silentIndex) && cursor.isNull(extraDataIndex)
                            && cursor.isNull(replyToIdIndex) && cursor.isNull(pinnedIndex)
                            && cursor.isNull(pinnedAtIndex) && cursor.isNull(pinExpiresIndex)
                            && cursor.isNull(pinnedByUserIdIndex) && cursor.isNull(threadParticipantsIdsIndex)
                            && cursor.isNull(channelCidIndex) && cursor.isNull(channelIdIndex)
                            && cursor.isNull(channelTypeIndex) && cursor.isNull(channelMemberCountIndex)
                            && cursor.isNull(channelNameIndex)) {
                        // A row with only NULL columns still produces a relation, whose message is
                        // null.
                        entity = null;
                    } else {
                        // Nullable text columns are read only after isNull, keeping SQL NULL as a
                        // Java null.
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String cid = cursor.isNull(cidIndex) ? null : cursor.getString(cidIndex);
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                        String html = cursor.isNull(htmlIndex) ? null : cursor.getString(htmlIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        // getInt is used with no null check, so this column is assumed non-null;
                        // the shared helper turns the integer code into a SyncStatus.
                        int syncStatusCode = cursor.getInt(syncStatusIndex);
                        SyncStatus syncStatus = SharedHelpers.getStatusByCode(syncStatusCode);
                        int replyCount = cursor.getInt(replyCountIndex);
                        // Timestamps are stored as longs. A NULL column gives a null Long, not 0,
                        // before it is turned into a Date.
                        Long createdAtMillis = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                        Date createdAt = DateConverter.fromTimestamp(createdAtMillis);
                        Long createdLocallyAtMillis = cursor.isNull(createdLocallyAtIndex) ? null : Long.valueOf(cursor.getLong(createdLocallyAtIndex));
                        Date createdLocallyAt = DateConverter.fromTimestamp(createdLocallyAtMillis);
                        Long updatedAtMillis = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        Date updatedAt = DateConverter.fromTimestamp(updatedAtMillis);
                        Long updatedLocallyAtMillis = cursor.isNull(updatedLocallyAtIndex) ? null : Long.valueOf(cursor.getLong(updatedLocallyAtIndex));
                        Date updatedLocallyAt = DateConverter.fromTimestamp(updatedLocallyAtMillis);
                        Long deletedAtMillis = cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex));
                        Date deletedAt = DateConverter.fromTimestamp(deletedAtMillis);
                        String mentionedUsersIdJson = cursor.isNull(mentionedUsersIdIndex) ? null : cursor.getString(mentionedUsersIdIndex);
                        // The list and map columns hold text decoded by the dao's converters.
                        // Should any of them return null, IllegalStateException is thrown and the
                        // whole call fails, not just this row.
                        List mentionedUsersIds = dao.listConverter.fromJsonList(mentionedUsersIdJson);
                        if (mentionedUsersIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        String reactionCountsJson = cursor.isNull(reactionCountsIndex) ? null : cursor.getString(reactionCountsIndex);
                        Map reactionCounts = dao.mapConverter.stringToMap(reactionCountsJson);
                        if (reactionCounts == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                        }
                        String reactionScoresJson = cursor.isNull(reactionScoresIndex) ? null : cursor.getString(reactionScoresIndex);
                        Map reactionScores = dao.mapConverter.stringToMap(reactionScoresJson);
                        if (reactionScores == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                        }
                        String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                        String command = cursor.isNull(commandIndex) ? null : cursor.getString(commandIndex);
                        // Integers stand in for booleans: 0 means false, and any other value, for
                        // example 1, means true.
                        boolean shadowed = cursor.getInt(shadowedIndex) != 0;
                        boolean showInChannel = cursor.getInt(showInChannelIndex) != 0;
                        boolean silent = cursor.getInt(silentIndex) != 0;
                        String extraDataJson = cursor.isNull(extraDataIndex) ? null : cursor.getString(extraDataIndex);
                        Map extraData = dao.extraDataConverter.stringToMap(extraDataJson);
                        if (extraData == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
                        }
                        String replyToId = cursor.isNull(replyToIdIndex) ? null : cursor.getString(replyToIdIndex);
                        boolean pinned = cursor.getInt(pinnedIndex) != 0;
                        Long pinnedAtMillis = cursor.isNull(pinnedAtIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtIndex));
                        Date pinnedAt = DateConverter.fromTimestamp(pinnedAtMillis);
                        Long pinExpiresMillis = cursor.isNull(pinExpiresIndex) ? null : Long.valueOf(cursor.getLong(pinExpiresIndex));
                        Date pinExpires = DateConverter.fromTimestamp(pinExpiresMillis);
                        String pinnedByUserId = cursor.isNull(pinnedByUserIdIndex) ? null : cursor.getString(pinnedByUserIdIndex);
                        String threadParticipantsIdsJson = cursor.isNull(threadParticipantsIdsIndex) ? null : cursor.getString(threadParticipantsIdsIndex);
                        List threadParticipantsIds = dao.listConverter.fromJsonList(threadParticipantsIdsJson);
                        if (threadParticipantsIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        // Channel info is created only if at least one of its five columns is
                        // non-null; otherwise it remains null even though the message itself
                        // exists.
                        ChannelInfoEntity channelInfo;
                        if (cursor.isNull(channelCidIndex) && cursor.isNull(channelIdIndex)
                                && cursor.isNull(channelTypeIndex) && cursor.isNull(channelMemberCountIndex)
                                && cursor.isNull(channelNameIndex)) {
                            channelInfo = null;
                        } else {
                            String channelCid = cursor.isNull(channelCidIndex) ? null : cursor.getString(channelCidIndex);
                            String channelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                            String channelType = cursor.isNull(channelTypeIndex) ? null : cursor.getString(channelTypeIndex);
                            // Kept as a boxed Integer so a NULL member count does not turn into 0.
                            Integer memberCount = cursor.isNull(channelMemberCountIndex) ? null : Integer.valueOf(cursor.getInt(channelMemberCountIndex));
                            String channelName = cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex);
                            channelInfo = new ChannelInfoEntity(channelCid, channelId, channelType, memberCount, channelName);
                        }
                        // Argument order matches MessageEntity's constructor, where channelInfo
                        // sits between showInChannel and silent.
                        entity = new MessageEntity(id, cid, userId, text, html, type, syncStatus, replyCount, createdAt,
                                createdLocallyAt, updatedAt, updatedLocallyAt, deletedAt, mentionedUsersIds, reactionCounts,
                                reactionScores, parentId, command, shadowed, showInChannel, channelInfo, silent, extraData,
                                replyToId, pinned, pinnedAt, pinExpires, pinnedByUserId, threadParticipantsIds);
                    }
                    // Lists are fetched by the row's id, including rows whose message is null. An
                    // absent entry is replaced by a fresh empty list, so MessageRelation never
                    // receives a null list.
                    ArrayList<ReplyEntity> replies = repliesMap.getOrDefault(cursor.getString(idIndex), null);
                    if (replies == null) {
                        replies = new ArrayList<>();
                    }
                    ArrayList<ReactionEntity> reactions = reactionsMap.getOrDefault(cursor.getString(idIndex), null);
                    if (reactions == null) {
                        reactions = new ArrayList<>();
                    }
                    ArrayList<ReactionEntity> otherReactions = otherReactionsMap.getOrDefault(cursor.getString(idIndex), null);
                    if (otherReactions == null) {
                        otherReactions = new ArrayList<>();
                    }
                    // Combines the message, which may be null, with its replies and both reaction
                    // lists in that order.
                    list.add(new MessageRelation(entity, replies, reactions, otherReactions));
                }
                // Reached only after every row is mapped, so an exception earlier leaves the
                // transaction unmarked when it ends.
                dao.database.setTransactionSuccessful();
            } finally {
                cursor.close();
                // Once released, the query goes back to Room and must not be executed again by
                // this instance.
                statement.release();
            }
        } finally {
            // The transaction ends whether or not mapping succeeded, after cursor and statement
            // are cleaned up.
            dao.database.endTransaction();
        }
        // Only reached after all rows are mapped, because any failure above throws before the
        // return.
        return list;
    }
}
