/*
 * Implements BatchProcessor's message storage on a Room ChatDatabase, with hand-written SQL over
 * the message, attachment, reaction, thread and thread-participant tables. Writes go through
 * insertion adapters and shared statements built once in the constructor. Reads build a
 * RoomSQLiteQuery and hand it to a call object that runs it. The three batch overrides wrap a
 * mapper in runInTransaction, and the mapper comes back through the static run methods into
 * BatchProcessor's own implementation, so that work happens inside the transaction. The fetch
 * methods fill per-message lists in an ArrayMap when relations are loaded.
 */
package app.message.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.json.StringListAdapter;
import app.util.SharedHelpers;

import attachment.AttachmentEntity;

import converter.DateConverter;
import converter.MapConverter;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import reaction.ReactionEntity;
import reply.ReplyEntity;

import sync.SyncStatus;

import user.UserEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The message store's DAO as Room writes it for BatchProcessor: its database, statements and
 * converters, one query per method, and the transactions around BatchProcessor's own steps. A
 * suspend method here runs to its end on the calling thread and returns its result.
 */
public final class ChatDao extends BatchProcessor {
    public final ChatDatabase database;

    /**
     * This adapter serves both the single insert in replaceMessage and the id-returning batch in
     * insertNewMessages.
     */
    public final MessageInsertAdapter insertionAdapter;

    /**
     * Both entity adapters use INSERT OR REPLACE, so a row that clashes with a stored key replaces
     * that row instead of failing.
     */
    public final EntityInsertionAdapter<AttachmentEntity> attachmentAdapter;

    public final EntityInsertionAdapter<ReactionEntity> reactionAdapter;

    /**
     * Shared statements are acquired and released around each use; this one removes a message row
     * by id so that replaceMessage can insert it again.
     */
    public final SharedSQLiteStatement deleteMessageStatement;

    /**
     * INSERT OR IGNORE: a row that conflicts with a stored one is skipped without an error, which
     * makes repeating a participant harmless.
     */
    public final SharedSQLiteStatement insertThreadParticipantStatement;

    public final SharedSQLiteStatement insertThreadStatement;

    public final SharedHelpers sharedHelpers = new SharedHelpers();

    public final DateConverter dateConverter = new DateConverter();

    public final StringListAdapter listConverter = new StringListAdapter(0);

    /**
     * These two MapConverter instances differ only in the value class they are given: Integer for
     * one, Object for the extra data.
     */
    public final MapConverter mapConverter = new MapConverter(Integer.class);

    public final MapConverter extraDataConverter = new MapConverter(Object.class);

    public ChatDao(ChatDatabase database) {
        this.database = database;
        this.insertionAdapter = new MessageInsertAdapter(this, database);
        this.attachmentAdapter = new EntityInsertionAdapter<AttachmentEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `stream_chat_attachment` (`messageId`,`type`,`url`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AttachmentEntity entity) {
                // Values are bound in the order of the query's column list, starting at index 1.
                bindText(statement, 1, entity.messageId);
                bindText(statement, 2, entity.type);
                bindText(statement, 3, entity.url);
            }
        };
        this.reactionAdapter = new EntityInsertionAdapter<ReactionEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `stream_chat_reaction` (`messageId`,`userId`,`type`,`score`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ReactionEntity entity) {
                bindText(statement, 1, entity.messageId);
                bindText(statement, 2, entity.userId);
                bindText(statement, 3, entity.type);
                // The score is the only non-text column and is bound as a long.
                statement.bindLong(4, entity.score);
            }
        };
        this.deleteMessageStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `stream_chat_message` WHERE `id` = ?";
            }
        };
        this.insertThreadParticipantStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `stream_chat_thread_participant` (`userId`,`threadId`) VALUES (?,?)";
            }
        };
        this.insertThreadStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `stream_chat_thread` (`messageId`,`threadLastActiveAt`) VALUES (?,?)";
            }
        };
    }

    /**
     * Null goes through bindNull because the framework's bindString rejects null.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // Writes

    /**
     * Inserts the messages in one transaction: all of them or, when one fails, none.
     */
    public void insertMessages(ArrayList<MessageEntity> messages) {
        new InsertListTransaction(this, messages).call();
    }

    /**
     * Records that the user takes part in the thread of the message threadId.
     */
    public void insertThreadParticipant(String userId, String threadId) {
        new InsertTwoStringsCall(this, userId, threadId).call();
    }

    /**
     * Stores the thread under its message id with the time of its latest activity; a conflicting
     * stored row is replaced.
     */
    public void insertThread(String messageId, Date threadLastActiveAt) {
        new InsertWithDateCall(this, messageId, threadLastActiveAt).call();
    }

    @Override
    public Object insertWithExtras(ArrayList<MessageWithExtras<AttachmentEntity, ReactionEntity, ReactionEntity>> list, Continuation<? super Unit> continuation) {
        // The mapper calls runInsertWithExtras, which reaches BatchProcessor's insertWithExtras
        // through super. The base logic therefore runs inside this transaction instead of
        // recursing into this override.
        return database.runInTransaction(() -> new ChannelListMapper(this, list).invoke(continuation));
    }

    @Override
    public Object upsertMessages(ArrayList<MessageEntity> messages, Continuation<? super Unit> continuation) {
        // This is the same pattern as above, for upserts; the one below follows it for selects.
        return database.runInTransaction(() -> new MessageListMapper(this, messages).invoke(continuation));
    }

    @Override
    public Object selectMessages(List<?> list, Continuation<? super List<?>> continuation) {
        return database.runInTransaction(() -> new ReactionListMapper(this, list).invoke(continuation));
    }

    // BatchProcessor's own bodies, run by the mappers inside the transactions above.

    static Object runInsertWithExtras(ChatDao dao, List list, Continuation continuation) {
        // These static entry points let the mappers reach the private wrappers, which can call
        // super where outside code cannot. The raw list is cast to ArrayList because the base
        // methods take one.
        return dao.insertWithExtrasInTransaction((ArrayList) list, continuation);
    }

    static Object runUpsertMessages(ChatDao dao, List list, Continuation continuation) {
        return dao.upsertMessagesInTransaction((ArrayList) list, continuation);
    }

    static Object runSelectMessages(ChatDao dao, List list, Continuation continuation) {
        return dao.selectMessagesInTransaction(list, continuation);
    }

    private Object insertWithExtrasInTransaction(ArrayList list, Continuation continuation) {
        return super.insertWithExtras(list, continuation);
    }

    private Object upsertMessagesInTransaction(ArrayList list, Continuation continuation) {
        return super.upsertMessages(list, continuation);
    }

    private Object selectMessagesInTransaction(List list, Continuation continuation) {
        return super.selectMessages(list, continuation);
    }

    /**
     * Row ids of the inserted messages, -1 for each message that was already stored.
     */
    @Override
    public Object insertNewMessages(List<MessageEntity> messages, Continuation<? super List<Long>> continuation) {
        return insertionAdapter.insertAndReturnIdsList(messages);
    }

    /**
     * Replaces the stored message with the same id by this one.
     */
    @Override
    public void replaceMessage(MessageEntity message) {
        // The old row is deleted first, and the statement is released in finally so it returns to
        // the pool even if the delete throws. The new row is then inserted.
        SupportSQLiteStatement statement = deleteMessageStatement.acquire();
        bindText(statement, 1, message.id);
        try {
            statement.executeUpdateDelete();
        } finally {
            deleteMessageStatement.release(statement);
        }
        insertionAdapter.insert(message);
    }

    /**
     * Deletes the attachments of the given message ids, which are then written anew.
     */
    @Override
    public void deleteAttachmentsChunk(List<String> messageIds) {
        // One placeholder is added per id; for example, three ids give IN (?,?,?), bound at
        // indexes 1 to 3.
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM `stream_chat_attachment` WHERE `messageId` IN (");
        StringUtil.appendPlaceholders(sql, messageIds.size());
        sql.append(")");
        SupportSQLiteStatement statement = database.compileStatement(sql.toString());
        int index = 1;
        for (String messageId : messageIds) {
            bindText(statement, index++, messageId);
        }
        statement.executeUpdateDelete();
    }

    @Override
    public Object insertAttachments(ArrayList<AttachmentEntity> attachments, Continuation<? super Unit> continuation) {
        // Unit.INSTANCE is the result a suspend function returning Unit hands back.
        attachmentAdapter.insert(attachments);
        return Unit.INSTANCE;
    }

    @Override
    public Object insertReactions(ArrayList<ReactionEntity> reactions, Continuation<? super Unit> continuation) {
        reactionAdapter.insert(reactions);
        return Unit.INSTANCE;
    }

    // Reads

    private static RoomSQLiteQuery inQuery(String head, Collection<?> keys, String tail) {
        // The head ends with the opening parenthesis; this adds one placeholder per key and the
        // closing parenthesis, then the tail. For example, keys a and b with an ORDER BY tail give
        // "... IN (?,?) ORDER BY ...". Keys are bound in iteration order, a null key as NULL and
        // any other as a String.
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append(head);
        StringUtil.appendPlaceholders(sql, keys.size());
        sql.append(")").append(tail);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), keys.size());
        int index = 1;
        for (Object key : keys) {
            if (key == null) {
                query.bindNull(index++);
            } else {
                query.bindString(index++, (String) key);
            }
        }
        return query;
    }

    /**
     * The messages with the given ids, with their attachments and reactions.
     */
    @Override
    public Object selectMessagesChunk(List<?> ids, Continuation<? super List<?>> continuation) {
        // Any number of ids becomes one IN list; the tail is empty because nothing follows the
        // parenthesis.
        return new MessagesByIdsCall(this, inQuery("SELECT * FROM `stream_chat_message` WHERE `id` IN (", ids, "")).call();
    }

    /**
     * The latest messages of the channel cid, at most limit of them.
     */
    @Override
    public Object latestMessages(String cid, int limit, Continuation<Object> continuation) {
        // DESC with LIMIT keeps the limit most recent rows, newest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `stream_chat_message` WHERE `cid` = ? ORDER BY `createdAt` DESC LIMIT ?", 2);
        query.bindString(1, cid);
        query.bindLong(2, limit);
        return new ChannelMessagesCall(this, query).call();
    }

    /**
     * Four date-bounded reads share this query: condition compares createdAt with the date, and
     * order chooses which end the limit counts from. For example, "<" with DESC and limit 20 gives
     * the 20 newest messages strictly older than the date, newest first; ">" with ASC gives the 20
     * oldest messages newer than it, oldest first.
     */
    private Object channelMessages(String condition, String order, String cid, int limit, Date date) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `stream_chat_message` WHERE `cid` = ? AND `createdAt` " + condition + " ? ORDER BY `createdAt` " + order + " LIMIT ?", 3);
        query.bindString(1, cid);
        // createdAt is compared as a timestamp, so the date goes through the same DateConverter
        // conversion the stored values use.
        query.bindLong(2, DateConverter.dateToTimestamp(date));
        query.bindLong(3, limit);
        return new ChannelMessagesCall(this, query).call();
    }

    /**
     * Messages of the channel newer than the date.
     */
    @Override
    public Object messagesAfter(String cid, int limit, Date date, Continuation<Object> continuation) {
        // ">" leaves out a message created exactly at the date, which messagesFrom's ">=" keeps.
        return channelMessages(">", "ASC", cid, limit, date);
    }

    /**
     * The latest messages of the channel up to the date.
     */
    @Override
    public Object latestMessagesUpTo(String cid, int limit, Date date, Continuation<Object> continuation) {
        return channelMessages("<=", "DESC", cid, limit, date);
    }

    /**
     * Messages of the channel from the date on.
     */
    @Override
    public Object messagesFrom(String cid, int limit, Date date, Continuation<Object> continuation) {
        return channelMessages(">=", "ASC", cid, limit, date);
    }

    /**
     * The latest messages of the channel older than the date.
     */
    @Override
    public Object latestMessagesBefore(String cid, int limit, Date date, Continuation<Object> continuation) {
        return channelMessages("<", "DESC", cid, limit, date);
    }

    /**
     * The message with the given id, with its reactions and the users of its thread.
     */
    @Override
    public Object messageById(String id, Continuation<Object> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `stream_chat_message` WHERE `id` = ?", 1);
        query.bindString(1, id);
        return new MessageByIdCall(this, query).call();
    }

    /**
     * The replies in the channel cid to the message parentId, with their reactions and the users
     * of their threads.
     */
    @Override
    public Object threadReplies(String cid, String parentId, Continuation<Object> continuation) {
        // Replies come back oldest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `stream_chat_message` WHERE `cid` = ? AND `parentId` = ? ORDER BY `createdAt` ASC", 2);
        query.bindString(1, cid);
        query.bindString(2, parentId);
        return new ThreadRepliesCall(this, query).call();
    }

    /**
     * Messages of the channel newer than the date, with their replies and reactions.
     */
    @Override
    public Object messagesWithRepliesAfter(String cid, Date date, Continuation<Object> continuation) {
        // The rows are strictly newer than the date, oldest first, with no limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `stream_chat_message` WHERE `cid` = ? AND `createdAt` > ? ORDER BY `createdAt` ASC", 2);
        query.bindString(1, cid);
        query.bindLong(2, DateConverter.dateToTimestamp(date));
        return new NewerMessageRelationsCall(this, query).call();
    }

    /**
     * The oldest messages in the sync status, at most limit of them, with their replies and
     * reactions.
     */
    @Override
    public Object messagesBySyncStatus(SyncStatus status, int limit, Continuation<Object> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `stream_chat_message` WHERE `syncStatus` = ? ORDER BY `createdAt` ASC LIMIT ?", 2);
        // The status is stored and matched as its numeric code.
        query.bindLong(1, status.code);
        query.bindLong(2, limit);
        return new SyncStatusMessageRelationsCall(this, query).call();
    }

    // Relations: each fills the lists already in the map, keyed by message id.

    public void fetchAttachments(ArrayMap<String, ArrayList<AttachmentEntity>> map) {
        // An empty map would give an empty IN list, so the method returns before querying.
        if (map.isEmpty()) {
            return;
        }
        RoomSQLiteQuery query = inQuery("SELECT `messageId`,`type`,`url` FROM `stream_chat_attachment` WHERE `messageId` IN (", map.keySet(), "");
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            while (cursor.moveToNext()) {
                // Column 0 is messageId. A row whose key has no list in the map is skipped, so
                // only the caller's lists are filled.
                ArrayList<AttachmentEntity> list = map.get(cursor.getString(0));
                if (list != null) {
                    list.add(new AttachmentEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                }
            }
        } finally {
            // The cursor and the query are released in finally, even when reading throws; release
            // returns the query to Room's pool.
            cursor.close();
            query.release();
        }
    }

    public void fetchReactions(ArrayMap<String, ArrayList<ReactionEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        RoomSQLiteQuery query = inQuery("SELECT `messageId`,`userId`,`type`,`score` FROM `stream_chat_reaction` WHERE `messageId` IN (", map.keySet(), "");
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            while (cursor.moveToNext()) {
                // This has the same shape as fetchAttachments, with the score in column 3 read as
                // an int.
                ArrayList<ReactionEntity> list = map.get(cursor.getString(0));
                if (list != null) {
                    list.add(new ReactionEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void fetchReplies(ArrayMap<String, ArrayList<ReplyEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Replies are messages whose parentId is a key. The lookup uses column 1, parentId, and
        // rows come oldest first, so each list is in reply order.
        RoomSQLiteQuery query = inQuery("SELECT `id`,`parentId`,`userId`,`text` FROM `stream_chat_message` WHERE `parentId` IN (", map.keySet(), " ORDER BY `createdAt` ASC");
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            while (cursor.moveToNext()) {
                ArrayList<ReplyEntity> list = map.get(cursor.getString(1));
                if (list != null) {
                    list.add(new ReplyEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The users who take part in each message's thread.
     */
    public void fetchUsers(ArrayMap<String, ArrayList<UserEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Participants are joined to their user rows. Column 2, the junction's threadId, chooses
        // the list each user goes into.
        RoomSQLiteQuery query = inQuery("SELECT `stream_chat_user`.`id`,`stream_chat_user`.`name`,`_junction`.`threadId` FROM `stream_chat_thread_participant` AS `_junction` INNER JOIN `stream_chat_user` ON (`_junction`.`userId` = `stream_chat_user`.`id`) WHERE `_junction`.`threadId` IN (", map.keySet(), "");
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            while (cursor.moveToNext()) {
                ArrayList<UserEntity> list = map.get(cursor.getString(2));
                if (list != null) {
                    list.add(new UserEntity(cursor.getString(0), cursor.getString(1)));
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
