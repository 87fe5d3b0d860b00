/*
 * Runs a Room query inside one transaction and turns each result row into a MessageWithExtras,
 * which holds a MessageEntity plus an attachment list and two reaction lists. The cursor is read
 * twice. The first pass stores one empty list per message id in three maps, and the maps go to the
 * dao's fetch methods. After a rewind, the second pass builds each entity from its columns and
 * pairs it with the lists stored under its id. Column values pass through the dao's shared
 * converters and helpers, and a null result for a required list or map aborts the whole read with
 * IllegalStateException.
 */
package app.message.dao;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.util.SharedHelpers;

import converter.DateConverter;

import attachment.AttachmentEntity;

import channel.ChannelInfoEntity;

import reaction.ReactionEntity;

import sync.SyncStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * call() returns a raw ArrayList of MessageWithExtras, and every converter, helper and fetch
 * method it uses is reached through the dao, so this object holds no state of its own beyond the
 * two fields.
 */
public final class ChannelMessagesCall implements Callable {

    public ChannelMessagesCall(ChatDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Supplies the database and its transaction, the date, list, map and extra-data converters,
     * the sync-status helper, and the fetch methods that fill the related-row maps.
     */
    public final ChatDao dao;

    /**
     * call() hands this query back through release() once its cursor is closed, so the query must
     * not be executed or released again after call() returns.
     */
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        // Per-row holders, reassigned for every row of the second pass. pinMillis serves both pin
        // timestamps in turn, and channelId holds the embedded channel's id rather than a message
        // field.
        String id;
        Long createdAtMillis;
        String cid;
        String userId;
        String text;
        String html;
        String type;
        Long createdLocallyAtMillis;
        Long updatedAtMillis;
        Long updatedLocallyAtMillis;
        Long deletedAtMillis;
        String mentionedUsersJson;
        String reactionCountsJson;
        String reactionScoresJson;
        String parentId;
        String command;
        String channelId;
        boolean shadowed;
        boolean showInChannel;
        boolean silent;
        String extraDataJson;
        String replyToId;
        boolean pinned;
        Long pinMillis;
        String pinnedByUserId;
        String threadParticipantsJson;
        String channelCid;
        String channelType;
        Integer memberCount;
        String channelName;
        ChannelInfoEntity channelInfo;
        // The outer finally makes database.endTransaction() run on every exit, including the
        // IllegalStateException thrown below for a row whose mapped columns come back null.
        this.dao.database.beginTransaction();
        try {
            // The cursor is opened after beginTransaction, so both passes and the related fetches
            // in between all run inside the same transaction.
            Cursor cursor = DBUtil.query(this.dao.database, this.query, true);
            try {
                // Indexes are looked up by name, so a result set missing any of these column names
                // fails here before any row is read. The names with the channel_info prefix are
                // the embedded channel's columns.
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
                int channelCidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infocid");
                int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infoid");
                int channelTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infotype");
                int channelMemberCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infomemberCount");
                int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infoname");
                // One map per related list, each keyed by message id: filled with empty lists in
                // the first pass, given to the dao, then read back row by row in the second pass.
                ArrayMap<String, ArrayList<AttachmentEntity>> attachmentsById = new ArrayMap<>();
                ArrayMap<String, ArrayList<ReactionEntity>> reactionsById = new ArrayMap<>();
                ArrayMap<String, ArrayList<ReactionEntity>> otherReactionsById = new ArrayMap<>();
                // Collect message ids first so related rows can be loaded in bulk
                while (cursor.moveToNext()) {
                    // Each map keeps one list per distinct id. If rows 0 and 3 both carry id m1,
                    // row 0 stores a list and row 3 finds it non-null, so both rows later receive
                    // the very same list instance.
                    String attachmentKey = cursor.getString(idColumn);
                    if (attachmentsById.getOrDefault(attachmentKey, null) == null) {
                        attachmentsById.put(attachmentKey, new ArrayList<AttachmentEntity>());
                    }
                    String reactionKey = cursor.getString(idColumn);
                    if (reactionsById.getOrDefault(reactionKey, null) == null) {
                        reactionsById.put(reactionKey, new ArrayList<ReactionEntity>());
                    }
                    String otherReactionKey = cursor.getString(idColumn);
                    if (otherReactionsById.getOrDefault(otherReactionKey, null) == null) {
                        otherReactionsById.put(otherReactionKey, new ArrayList<ReactionEntity>());
                    }
                }
                // Rewinds to before the first row, so the second loop's moveToNext starts again at
                // row 0. Without this the cursor stays past the last row and the second loop finds
                // nothing.
                cursor.moveToPosition(-1);
                // The maps go to the dao only after the first pass has registered every id, and
                // before the second pass reads lists back out of them.
                this.dao.fetchAttachments(attachmentsById);
                this.dao.fetchReactions(reactionsById);
                this.dao.fetchReactions(otherReactionsById);
                // Sized by the row count, since each row adds exactly one entry, including rows
                // with a null MessageEntity.
                ArrayList messages = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    MessageEntity row;
                    // A row in which every one of the 33 columns is null yields a null MessageEntity
                    // instead of a row of defaults. It is still added below, together with its
                    // lists.
                    if (cursor.isNull(idColumn) && cursor.isNull(cidColumn) && cursor.isNull(userIdColumn) && cursor.isNull(textColumn) && cursor.isNull(htmlColumn) && cursor.isNull(typeColumn) && cursor.isNull(syncStatusColumn) && cursor.isNull(replyCountColumn) && cursor.isNull(createdAtColumn) && cursor.isNull(createdLocallyAtColumn) && cursor.isNull(updatedAtColumn) && cursor.isNull(updatedLocallyAtColumn) && cursor.isNull(deletedAtColumn) && cursor.isNull(mentionedUsersIdColumn) && cursor.isNull(reactionCountsColumn) && cursor.isNull(reactionScoresColumn) && cursor.isNull(parentIdColumn) && cursor.isNull(commandColumn) && cursor.isNull(shadowedColumn) && cursor.isNull(showInChannelColumn) && cursor.isNull(silentColumn) && cursor.isNull(extraDataColumn) && cursor.isNull(replyToIdColumn) && cursor.isNull(pinnedColumn) && cursor.isNull(pinnedAtColumn) && cursor.isNull(pinExpiresColumn) && cursor.isNull(pinnedByUserIdColumn) && cursor.isNull(threadParticipantsIdsColumn) && cursor.isNull(channelCidColumn) && cursor.isNull(channelIdColumn) && cursor.isNull(channelTypeColumn) && cursor.isNull(channelMemberCountColumn) && cursor.isNull(channelNameColumn)) {
                        row = null;
                    } else {
                        // Nullable text columns are read only when the column is non-null, and
                        // this isNull-then-get pattern repeats for every nullable column below.
                        if (cursor.isNull(idColumn)) {
                            id = null;
                        } else {
                            id = cursor.getString(idColumn);
                        }
                        if (cursor.isNull(cidColumn)) {
                            cid = null;
                        } else {
                            cid = cursor.getString(cidColumn);
                        }
                        if (cursor.isNull(userIdColumn)) {
                            userId = null;
                        } else {
                            userId = cursor.getString(userIdColumn);
                        }
                        if (cursor.isNull(textColumn)) {
                            text = null;
                        } else {
                            text = cursor.getString(textColumn);
                        }
                        if (cursor.isNull(htmlColumn)) {
                            html = null;
                        } else {
                            html = cursor.getString(htmlColumn);
                        }
                        if (cursor.isNull(typeColumn)) {
                            type = null;
                        } else {
                            type = cursor.getString(typeColumn);
                        }
                        // syncStatus and replyCount are read with plain getInt and no isNull
                        // check, and the integer code goes back to a SyncStatus through the static
                        // helper. The getClass() calls before each static use only dereference the
                        // helper field, so a null helper fails there with NullPointerException.
                        int syncStatusCode = cursor.getInt(syncStatusColumn);
                        this.dao.sharedHelpers.getClass();
                        SyncStatus syncStatus = SharedHelpers.getStatusByCode(syncStatusCode);
                        int replyCount = cursor.getInt(replyCountColumn);
                        if (cursor.isNull(createdAtColumn)) {
                            createdAtMillis = null;
                        } else {
                            // Timestamps are kept as boxed Long, so a null column reaches
                            // DateConverter.fromTimestamp as null rather than as 0.
                            createdAtMillis = Long.valueOf(cursor.getLong(createdAtColumn));
                        }
                        this.dao.dateConverter.getClass();
                        Date createdAt = DateConverter.fromTimestamp(createdAtMillis);
                        if (cursor.isNull(createdLocallyAtColumn)) {
                            createdLocallyAtMillis = null;
                        } else {
                            createdLocallyAtMillis = Long.valueOf(cursor.getLong(createdLocallyAtColumn));
                        }
                        this.dao.dateConverter.getClass();
                        Date createdLocallyAt = DateConverter.fromTimestamp(createdLocallyAtMillis);
                        if (cursor.isNull(updatedAtColumn)) {
                            updatedAtMillis = null;
                        } else {
                            updatedAtMillis = Long.valueOf(cursor.getLong(updatedAtColumn));
                        }
                        this.dao.dateConverter.getClass();
                        Date updatedAt = DateConverter.fromTimestamp(updatedAtMillis);
                        if (cursor.isNull(updatedLocallyAtColumn)) {
                            updatedLocallyAtMillis = null;
                        } else {
                            updatedLocallyAtMillis = Long.valueOf(cursor.getLong(updatedLocallyAtColumn));
                        }
                        this.dao.dateConverter.getClass();
                        Date updatedLocallyAt = DateConverter.fromTimestamp(updatedLocallyAtMillis);
                        if (cursor.isNull(deletedAtColumn)) {
                            deletedAtMillis = null;
                        } else {
                            deletedAtMillis = Long.valueOf(cursor.getLong(deletedAtColumn));
                        }
                        this.dao.dateConverter.getClass();
                        Date deletedAt = DateConverter.fromTimestamp(deletedAtMillis);
                        if (cursor.isNull(mentionedUsersIdColumn)) {
                            mentionedUsersJson = null;
                        } else {
                            mentionedUsersJson = cursor.getString(mentionedUsersIdColumn);
                        }
                        // From here the required converted values are checked in column order,
                        // mentionedUsersId first. The first one that comes back null throws from
                        // the else branch at its own nesting depth, so the later columns of that
                        // row are never read.
                        List<String> mentionedUsersId = this.dao.listConverter.fromJsonList(mentionedUsersJson);
                        if (mentionedUsersId != null) {
                            if (cursor.isNull(reactionCountsColumn)) {
                                reactionCountsJson = null;
                            } else {
                                reactionCountsJson = cursor.getString(reactionCountsColumn);
                            }
                            Map<String, Integer> reactionCounts = this.dao.mapConverter.stringToMap(reactionCountsJson);
                            if (reactionCounts != null) {
                                if (cursor.isNull(reactionScoresColumn)) {
                                    reactionScoresJson = null;
                                } else {
                                    reactionScoresJson = cursor.getString(reactionScoresColumn);
                                }
                                // Counts and scores go through the same converter and throw
                                // identical messages, so the exception text alone does not say
                                // which of the two columns failed.
                                Map<String, Integer> reactionScores = this.dao.mapConverter.stringToMap(reactionScoresJson);
                                if (reactionScores != null) {
                                    if (cursor.isNull(parentIdColumn)) {
                                        parentId = null;
                                    } else {
                                        parentId = cursor.getString(parentIdColumn);
                                    }
                                    if (cursor.isNull(commandColumn)) {
                                        command = null;
                                    } else {
                                        command = cursor.getString(commandColumn);
                                    }
                                    // Booleans are stored as integers. Any nonzero value, such as
                                    // 1 or 2, reads as true, and only 0 reads as false.
                                    if (cursor.getInt(shadowedColumn) != 0) {
                                        shadowed = true;
                                    } else {
                                        shadowed = false;
                                    }
                                    if (cursor.getInt(showInChannelColumn) != 0) {
                                        showInChannel = true;
                                    } else {
                                        showInChannel = false;
                                    }
                                    if (cursor.getInt(silentColumn) != 0) {
                                        silent = true;
                                    } else {
                                        silent = false;
                                    }
                                    if (cursor.isNull(extraDataColumn)) {
                                        extraDataJson = null;
                                    } else {
                                        extraDataJson = cursor.getString(extraDataColumn);
                                    }
                                    // extraData has its own converter producing a Map of String to
                                    // Object. A null result is fatal just like the reaction maps,
                                    // but it throws a message that names Object values.
                                    Map<String, Object> extraData = this.dao.extraDataConverter.stringToMap(extraDataJson);
                                    if (extraData != null) {
                                        if (cursor.isNull(replyToIdColumn)) {
                                            replyToId = null;
                                        } else {
                                            replyToId = cursor.getString(replyToIdColumn);
                                        }
                                        if (cursor.getInt(pinnedColumn) != 0) {
                                            pinned = true;
                                        } else {
                                            pinned = false;
                                        }
                                        if (cursor.isNull(pinnedAtColumn)) {
                                            pinMillis = null;
                                        } else {
                                            pinMillis = Long.valueOf(cursor.getLong(pinnedAtColumn));
                                        }
                                        this.dao.dateConverter.getClass();
                                        // pinnedAt is converted before pinMillis is reused for
                                        // pinExpires, so the reassignment below does not affect
                                        // the first Date.
                                        Date pinnedAt = DateConverter.fromTimestamp(pinMillis);
                                        if (cursor.isNull(pinExpiresColumn)) {
                                            pinMillis = null;
                                        } else {
                                            pinMillis = Long.valueOf(cursor.getLong(pinExpiresColumn));
                                        }
                                        this.dao.dateConverter.getClass();
                                        Date pinExpires = DateConverter.fromTimestamp(pinMillis);
                                        if (cursor.isNull(pinnedByUserIdColumn)) {
                                            pinnedByUserId = null;
                                        } else {
                                            pinnedByUserId = cursor.getString(pinnedByUserIdColumn);
                                        }
                                        if (cursor.isNull(threadParticipantsIdsColumn)) {
                                            threadParticipantsJson = null;
                                        } else {
                                            threadParticipantsJson = cursor.getString(threadParticipantsIdsColumn);
                                        }
                                        // threadParticipantsIds uses the same list converter as
                                        // mentionedUsersId, and a null result throws the same
                                        // message as that column, so the text does not distinguish
                                        // the two.
                                        List<String> threadParticipantsIds = this.dao.listConverter.fromJsonList(threadParticipantsJson);
                                        if (threadParticipantsIds != null) {
                                            // Channel info is built whenever at least one of its
                                            // five columns is non-null. A row with only
                                            // channel_infoname set yields ChannelInfoEntity(null,
                                            // null, null, null, name), while a row with all five
                                            // null gets a null channelInfo.
                                            if (!cursor.isNull(channelCidColumn) || !cursor.isNull(channelIdColumn) || !cursor.isNull(channelTypeColumn) || !cursor.isNull(channelMemberCountColumn) || !cursor.isNull(channelNameColumn)) {
                                                if (cursor.isNull(channelCidColumn)) {
                                                    channelCid = null;
                                                } else {
                                                    channelCid = cursor.getString(channelCidColumn);
                                                }
                                                // channelName starts as null and is replaced only
                                                // when its column has a value, which gives the same
                                                // result as the if/else used for the other four
                                                // channel fields.
                                                channelName = null;
                                                if (cursor.isNull(channelIdColumn)) {
                                                    channelId = null;
                                                } else {
                                                    channelId = cursor.getString(channelIdColumn);
                                                }
                                                if (cursor.isNull(channelTypeColumn)) {
                                                    channelType = null;
                                                } else {
                                                    channelType = cursor.getString(channelTypeColumn);
                                                }
                                                if (cursor.isNull(channelMemberCountColumn)) {
                                                    memberCount = null;
                                                } else {
                                                    // memberCount stays a boxed Integer, so a missing
                                                    // count is passed on as null and not as 0.
                                                    memberCount = Integer.valueOf(cursor.getInt(channelMemberCountColumn));
                                                }
                                                if (!cursor.isNull(channelNameColumn)) {
                                                    channelName = cursor.getString(channelNameColumn);
                                                }
                                                channelInfo = new ChannelInfoEntity(channelCid, channelId, channelType, memberCount, channelName);
                                            } else {
                                                channelInfo = null;
                                            }
                                            // The constructor takes channelInfo between
                                            // showInChannel and silent, so its argument order does
                                            // not follow the column order used above.
                                            row = new MessageEntity(id, cid, userId, text, html, type, syncStatus, replyCount, createdAt, createdLocallyAt, updatedAt, updatedLocallyAt, deletedAt, mentionedUsersId, reactionCounts, reactionScores, parentId, command, shadowed, showInChannel, channelInfo, silent, extraData, replyToId, pinned, pinnedAt, pinExpires, pinnedByUserId, threadParticipantsIds);
                                        } else {
                                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                        }
                                    } else {
                                        throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
                                    }
                                } else {
                                    throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                                }
                            } else {
                                throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                            }
                        } else {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                    }
                    // Related lists are looked up again by the row's id string. The fresh empty
                    // list is a fallback for an id that is absent from a map, so each
                    // MessageWithExtras gets three non-null lists, even when row is null.
                    ArrayList<AttachmentEntity> attachments = attachmentsById.getOrDefault(cursor.getString(idColumn), null);
                    if (attachments == null) {
                        attachments = new ArrayList<>();
                    }
                    ArrayList<ReactionEntity> reactions = reactionsById.getOrDefault(cursor.getString(idColumn), null);
                    if (reactions == null) {
                        reactions = new ArrayList<>();
                    }
                    ArrayList<ReactionEntity> otherReactions = otherReactionsById.getOrDefault(cursor.getString(idColumn), null);
                    if (otherReactions == null) {
                        otherReactions = new ArrayList<>();
                    }
                    // One entry per cursor row, in cursor order, so the result keeps the query's
                    // ordering and its duplicates.
                    messages.add(new MessageWithExtras(row, attachments, reactions, otherReactions));
                }
                // Reached only after every row has been built. An exception in either pass or in a
                // fetch skips this line, so the transaction ends without being marked successful.
                this.dao.database.setTransactionSuccessful();
                // The list is complete before the finally blocks run, and its entries hold
                // converted values rather than references to the cursor, so closing the cursor
                // afterwards does not affect it.
                return messages;
            } finally {
                // The cursor is closed and query.release() is called even when building a row throws.
                cursor.close();
                this.query.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
