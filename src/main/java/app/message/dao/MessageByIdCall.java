/*
 * Reads at most one message row from the prepared query and returns it as a MessageWithExtras,
 * together with its reactions and two lists of related users, or returns null when the query
 * yields no row. call() runs the statement inside a database transaction. It first walks every row
 * to seed three maps keyed by the row's id, then hands those maps to ChatDao's fetchReactions and
 * fetchUsers, and finally rereads the first row to build a MessageEntity with the filled lists
 * attached. Column decoding relies on ChatDao's converters, DateConverter and SharedHelpers. The
 * cursor is closed and the statement released before the transaction ends, on both the normal and
 * the exception path.
 */
package app.message.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.util.SharedHelpers;

import channel.ChannelInfoEntity;
import converter.DateConverter;
import user.UserEntity;
import sync.SyncStatus;
import reaction.ReactionEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class MessageByIdCall implements Callable<MessageWithExtras> {
    /**
     * Supplies everything call() needs besides the SQL: the database handle, the listConverter,
     * mapConverter and extraDataConverter used to decode text columns, sharedHelpers, and the
     * fetchReactions and fetchUsers loaders that fill the relation maps.
     */
    public final ChatDao dao;

    /**
     * The bound query that call() executes. It is released in the inner finally block, so by the
     * time call() returns or throws, it has already been handed back through release().
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores both arguments without checking them; a null dao or statement only shows up later,
     * when call() first dereferences it.
     */
    public MessageByIdCall(ChatDao messageDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = messageDao;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Builds the result from the first cursor row only, or returns null for an empty result. It
     * throws IllegalStateException when a required converted column comes back null. Any exception
     * skips setTransactionSuccessful, so the outer finally ends the transaction without the
     * success mark.
     */
    @Override
    public final MessageWithExtras call() {
        MessageWithExtras _result;
        // Passed as DBUtil.query's third argument. Whatever cursor comes back must still allow a
        // return to its first row, because call() scans it once for keys before reading it again.
        boolean maybeCopy = true;

        // The main query and the three relation fetches below all run between this call and the
        // endTransaction in the outer finally, so every read happens inside one transaction.
        dao.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(dao.database, statement, maybeCopy);
            try {
                // Each index is resolved by column name once, before any row is read.
                // getColumnIndexOrThrow throws if the result set lacks the named column, so a
                // query that omits any of these 33 columns fails here rather than partway through
                // decoding.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                int _cursorIndexOfCreatedLocallyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdLocallyAt");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                int _cursorIndexOfUpdatedLocallyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedLocallyAt");
                int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
                int _cursorIndexOfMentionedUsersId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUsersId");
                int _cursorIndexOfReactionCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCounts");
                int _cursorIndexOfReactionScores = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionScores");
                int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
                int _cursorIndexOfShadowed = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowed");
                int _cursorIndexOfShowInChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "showInChannel");
                int _cursorIndexOfSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
                int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData");
                int _cursorIndexOfReplyToId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyToId");
                int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedAt");
                int _cursorIndexOfPinExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "pinExpires");
                int _cursorIndexOfPinnedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedByUserId");
                int _cursorIndexOfThreadParticipantsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "threadParticipantsIds");
                // The five channel_info-prefixed columns hold the flattened fields of the
                // ChannelInfoEntity that is assembled further down, when at least one of them is
                // non-null.
                int _cursorIndexOfChannelInfoCid = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_infocid");
                int _cursorIndexOfChannelInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_infoid");
                int _cursorIndexOfChannelInfoType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_infotype");
                int _cursorIndexOfChannelInfoMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_infomemberCount");
                int _cursorIndexOfChannelInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_infoname");
                // There is one map per relation, each keyed by message id. Every key is gathered
                // before any entity is built, so each relation can be requested once for the whole
                // key set.
                ArrayMap<String, ArrayList<ReactionEntity>> _collectionReactions = new ArrayMap<>();
                ArrayMap<String, ArrayList<UserEntity>> _collectionUser = new ArrayMap<>();
                ArrayMap<String, ArrayList<UserEntity>> _collectionLatestMessageUser = new ArrayMap<>();
                // This is the key pass. Every row's id is added to all three maps with an empty
                // list. The getOrDefault check keeps a list that is already present, so if two
                // rows both have id "a", the key "a" maps to a single list rather than being
                // overwritten.
                while (_cursor.moveToNext()) {
                    String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    if (_collectionReactions.getOrDefault(_tmpKey, null) == null) {
                        _collectionReactions.put(_tmpKey, new ArrayList<>());
                    }
                    // The id is reread for each map, so all three maps finish with exactly the
                    // same set of keys.
                    String _tmpKey2 = _cursor.getString(_cursorIndexOfId);
                    if (_collectionUser.getOrDefault(_tmpKey2, null) == null) {
                        _collectionUser.put(_tmpKey2, new ArrayList<>());
                    }
                    String _tmpKey3 = _cursor.getString(_cursorIndexOfId);
                    if (_collectionLatestMessageUser.getOrDefault(_tmpKey3, null) == null) {
                        _collectionLatestMessageUser.put(_tmpKey3, new ArrayList<>());
                    }
                }
                // Puts the cursor back before the first row once the key pass has run to the end.
                _cursor.moveToPosition(-1);
                // The relation lists read back further down are taken from these same map objects,
                // so whatever these calls place under an id is what the result carries. The two
                // user maps are separate objects with identical keys, and each is passed to its
                // own fetchUsers call.
                dao.fetchReactions(_collectionReactions);
                dao.fetchUsers(_collectionUser);
                dao.fetchUsers(_collectionLatestMessageUser);
                // Only the first row is turned into a result. With rows "m1" and "m2", "m2" still
                // received map entries during the key pass but is never read here. An empty cursor
                // makes moveToFirst return false, so call() returns null.
                if (_cursor.moveToFirst()) {
                    MessageEntity _tmp_2 = null;
                    // The entity is left null only when all 33 mapped columns are SQL NULL,
                    // including the channel_info columns. A single non-null column, for example
                    // just text, sends the row down the full decoding path, where required
                    // converted columns can still throw.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCid) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfReplyCount) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCreatedLocallyAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUpdatedLocallyAt) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedUsersId) && _cursor.isNull(_cursorIndexOfReactionCounts) && _cursor.isNull(_cursorIndexOfReactionScores) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfCommand) && _cursor.isNull(_cursorIndexOfShadowed) && _cursor.isNull(_cursorIndexOfShowInChannel) && _cursor.isNull(_cursorIndexOfSilent) && _cursor.isNull(_cursorIndexOfExtraData) && _cursor.isNull(_cursorIndexOfReplyToId) && _cursor.isNull(_cursorIndexOfPinned) && _cursor.isNull(_cursorIndexOfPinnedAt) && _cursor.isNull(_cursorIndexOfPinExpires) && _cursor.isNull(_cursorIndexOfPinnedByUserId) && _cursor.isNull(_cursorIndexOfThreadParticipantsIds) && _cursor.isNull(_cursorIndexOfChannelInfoCid) && _cursor.isNull(_cursorIndexOfChannelInfoId) && _cursor.isNull(_cursorIndexOfChannelInfoType) && _cursor.isNull(_cursorIndexOfChannelInfoMemberCount) && _cursor.isNull(_cursorIndexOfChannelInfoName)) {
                        _tmp_2 = null;
                    } else {
                        // Nullable text columns check isNull first, so an SQL NULL becomes a Java
                        // null instead of being read with getString.
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpCid = _cursor.isNull(_cursorIndexOfCid) ? null : _cursor.getString(_cursorIndexOfCid);
                        String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                        String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
                        String _tmpHtml;
                        if (_cursor.isNull(_cursorIndexOfHtml)) {
                            _tmpHtml = null;
                        } else {
                            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
                        }
                        String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        // syncStatus is read as an int with no null check, then mapped to a
                        // SyncStatus by the static SharedHelpers.getStatusByCode.
                        int _tmpSyncStatusValue = _cursor.getInt(_cursorIndexOfSyncStatus);
                        // Calling getClass() dereferences dao.sharedHelpers, so a null field
                        // throws NullPointerException here even though the lookup on the next line
                        // is static.
                        dao.sharedHelpers.getClass();
                        SyncStatus _tmpSyncStatus = SharedHelpers.getStatusByCode(_tmpSyncStatusValue);
                        // replyCount is read straight into a primitive int, without an isNull
                        // check.
                        int _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
                        // Each date column becomes a Long, or null for an SQL NULL, before
                        // DateConverter.fromTimestamp turns it into a Date. The isNull guard keeps
                        // getLong off NULL cells.
                        Date _tmpCreatedAt = DateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt)));
                        Date _tmpCreatedLocallyAt = DateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfCreatedLocallyAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedLocallyAt)));
                        Date _tmpUpdatedAt = DateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt)));
                        Date _tmpUpdatedLocallyAt = DateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfUpdatedLocallyAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedLocallyAt)));
                        Date _tmpDeletedAt = DateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfDeletedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDeletedAt)));
                        // The column text goes through listConverter.fromJsonList. If that returns
                        // null, control falls to the outermost else, which throws
                        // IllegalStateException for List<String>.
                        String _tmp_3 = _cursor.isNull(_cursorIndexOfMentionedUsersId) ? null : _cursor.getString(_cursorIndexOfMentionedUsersId);
                        List<String> _tmpMentionedUsersId = dao.listConverter.fromJsonList(_tmp_3);
                        // The nested ifs require non-null converter results in a fixed order:
                        // mentioned users, reaction counts, reaction scores, extra data. The first
                        // null throws, so later columns are never decoded. For example, a null
                        // reactionCounts map throws the Map<String, Integer> message before
                        // reactionScores is read.
                        if (_tmpMentionedUsersId != null) {
                            String _tmp_4 = _cursor.isNull(_cursorIndexOfReactionCounts) ? null : _cursor.getString(_cursorIndexOfReactionCounts);
                            Map<String, Integer> _tmpReactionCounts = dao.mapConverter.stringToMap(_tmp_4);
                            if (_tmpReactionCounts != null) {
                                String _tmp_5 = _cursor.isNull(_cursorIndexOfReactionScores) ? null : _cursor.getString(_cursorIndexOfReactionScores);
                                Map<String, Integer> _tmpReactionScores = dao.mapConverter.stringToMap(_tmp_5);
                                if (_tmpReactionScores != null) {
                                    String _tmpParentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
                                    String _tmpCommand = _cursor.isNull(_cursorIndexOfCommand) ? null : _cursor.getString(_cursorIndexOfCommand);
                                    boolean _tmpShadowed;
                                    // Flags are stored as integers, and any nonzero value counts
                                    // as true. A stored 1 or 2 gives true; 0 gives false.
                                    if (_cursor.getInt(_cursorIndexOfShadowed) != 0) {
                                        _tmpShadowed = true;
                                    } else {
                                        _tmpShadowed = false;
                                    }
                                    boolean _tmpShowInChannel;
                                    if (_cursor.getInt(_cursorIndexOfShowInChannel) != 0) {
                                        _tmpShowInChannel = true;
                                    } else {
                                        _tmpShowInChannel = false;
                                    }
                                    boolean _tmpSilent;
                                    if (_cursor.getInt(_cursorIndexOfSilent) != 0) {
                                        _tmpSilent = true;
                                    } else {
                                        _tmpSilent = false;
                                    }
                                    // extraData has its own converter, which yields Map<String,
                                    // Object>. The reaction columns instead produce Map<String,
                                    // Integer> through mapConverter.
                                    String _tmp_6 = _cursor.isNull(_cursorIndexOfExtraData) ? null : _cursor.getString(_cursorIndexOfExtraData);
                                    Map<String, Object> _tmpExtraData = dao.extraDataConverter.stringToMap(_tmp_6);
                                    if (_tmpExtraData != null) {
                                        String _tmpReplyToId = _cursor.isNull(_cursorIndexOfReplyToId) ? null : _cursor.getString(_cursorIndexOfReplyToId);
                                        boolean _tmpPinned;
                                        if (_cursor.getInt(_cursorIndexOfPinned) != 0) {
                                            _tmpPinned = true;
                                        } else {
                                            _tmpPinned = false;
                                        }
                                        // pinnedAt and pinExpires follow the same Long-or-null,
                                        // then DateConverter, path as the other date columns.
                                        Long _tmpPinnedAtTimestamp = _cursor.isNull(_cursorIndexOfPinnedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPinnedAt));
                                        Date _tmpPinnedAt = DateConverter.fromTimestamp(_tmpPinnedAtTimestamp);
                                        Long _tmpPinExpiresTimestamp = _cursor.isNull(_cursorIndexOfPinExpires) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPinExpires));
                                        Date _tmpPinExpires = DateConverter.fromTimestamp(_tmpPinExpiresTimestamp);
                                        String _tmpPinnedByUserId = _cursor.isNull(_cursorIndexOfPinnedByUserId) ? null : _cursor.getString(_cursorIndexOfPinnedByUserId);
                                        // threadParticipantsIds uses the same list converter, but
                                        // a null result is rejected immediately with its own throw
                                        // instead of through a trailing else.
                                        List<String> _tmpThreadParticipantsIds = dao.listConverter.fromJsonList(_cursor.isNull(_cursorIndexOfThreadParticipantsIds) ? null : _cursor.getString(_cursorIndexOfThreadParticipantsIds));
                                        if (_tmpThreadParticipantsIds == null) {
                                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                        }
                                        // Channel info stays null only when all five channel_info
                                        // columns are NULL. If any one is set, for example only
                                        // channel_infoname, a ChannelInfoEntity is built with the
                                        // other four fields null.
                                        ChannelInfoEntity _tmpChannelInfo = null;
                                        if (!_cursor.isNull(_cursorIndexOfChannelInfoCid) || !_cursor.isNull(_cursorIndexOfChannelInfoId) || !_cursor.isNull(_cursorIndexOfChannelInfoType) || !_cursor.isNull(_cursorIndexOfChannelInfoMemberCount) || !_cursor.isNull(_cursorIndexOfChannelInfoName)) {
                                            String _tmpCid2 = _cursor.isNull(_cursorIndexOfChannelInfoCid) ? null : _cursor.getString(_cursorIndexOfChannelInfoCid);
                                            String _tmpId2 = _cursor.isNull(_cursorIndexOfChannelInfoId) ? null : _cursor.getString(_cursorIndexOfChannelInfoId);
                                            String _tmp_7 = _cursor.isNull(_cursorIndexOfChannelInfoType) ? null : _cursor.getString(_cursorIndexOfChannelInfoType);
                                            Integer _tmpMemberCount;
                                            if (_cursor.isNull(_cursorIndexOfChannelInfoMemberCount)) {
                                                _tmpMemberCount = null;
                                            } else {
                                                // memberCount is kept as a boxed Integer, so an SQL
                                                // NULL stays distinct from a stored 0.
                                                _tmpMemberCount = Integer.valueOf(_cursor.getInt(_cursorIndexOfChannelInfoMemberCount));
                                            }
                                            String _tmpName = _cursor.isNull(_cursorIndexOfChannelInfoName) ? null : _cursor.getString(_cursorIndexOfChannelInfoName);
                                            ChannelInfoEntity channelInfoEntity = new ChannelInfoEntity(_tmpCid2, _tmpId2, _tmp_7, _tmpMemberCount, _tmpName);
                                            _tmpChannelInfo = channelInfoEntity;
                                        }
                                        // The constructor's argument order differs from the column
                                        // order: the channel info sits between showInChannel and
                                        // silent, not at the end.
                                        MessageEntity _tmp_8 = new MessageEntity(_tmpId, _tmpCid, _tmpUserId, _tmpText, _tmpHtml, _tmpType, _tmpSyncStatus, _tmpReplyCount, _tmpCreatedAt, _tmpCreatedLocallyAt, _tmpUpdatedAt, _tmpUpdatedLocallyAt, _tmpDeletedAt, _tmpMentionedUsersId, _tmpReactionCounts, _tmpReactionScores, _tmpParentId, _tmpCommand, _tmpShadowed, _tmpShowInChannel, _tmpChannelInfo, _tmpSilent, _tmpExtraData, _tmpReplyToId, _tmpPinned, _tmpPinnedAt, _tmpPinExpires, _tmpPinnedByUserId, _tmpThreadParticipantsIds);
                                        _tmp_2 = _tmp_8;
                                    } else {
                                        // This else and the ones below pair with the nested null
                                        // checks above. Each names the expected type of the
                                        // converter result that came back null.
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
                    // The three relation lists are looked up by the first row's id. A missing
                    // entry is replaced by a new empty list, so MessageWithExtras never receives a
                    // null list, even when the entity itself is null.
                    ArrayList<ReactionEntity> _tmpReactionsCollection = _collectionReactions.getOrDefault(_cursor.getString(_cursorIndexOfId), null);
                    if (_tmpReactionsCollection == null) {
                        _tmpReactionsCollection = new ArrayList<>();
                    }
                    ArrayList<UserEntity> _tmpUsersCollection = _collectionUser.getOrDefault(_cursor.getString(_cursorIndexOfId), null);
                    if (_tmpUsersCollection == null) {
                        _tmpUsersCollection = new ArrayList<>();
                    }
                    ArrayList<UserEntity> _tmpLatestUsersCollection = _collectionLatestMessageUser.getOrDefault(_cursor.getString(_cursorIndexOfId), null);
                    if (_tmpLatestUsersCollection == null) {
                        _tmpLatestUsersCollection = new ArrayList<>();
                    }
                    // The result combines the entity, which may be null, with the reactions list,
                    // then the _collectionUser list, then the _collectionLatestMessageUser list,
                    // in that argument order.
                    _result = new MessageWithExtras(_tmp_2, _tmpReactionsCollection, _tmpUsersCollection, _tmpLatestUsersCollection);
                } else {
                    _result = null;
                }
                // The transaction is marked successful only after the result is fully built. An
                // exception from any decoding step skips this line.
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the statement released here, before the outer finally
                // ends the transaction, whether the block above returned or threw.
                _cursor.close();
                statement.release();
            }
        } finally {
            // This always runs last, after the inner finally, and closes the transaction that
            // beginTransaction opened.
            dao.database.endTransaction();
        }
    }
}
