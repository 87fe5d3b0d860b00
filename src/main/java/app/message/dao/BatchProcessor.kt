package app.message.dao

import attachment.AttachmentEntity
import reaction.ReactionEntity
import sync.SyncStatus
import java.util.Date

// Ids go to SQL in groups of at most this many, SQLite's default limit of bound variables in one
// statement (SQLITE_MAX_VARIABLE_NUMBER).
private const val BATCH_SIZE = 999

abstract class BatchProcessor {

    open suspend fun insertWithExtras(list: ArrayList<MessageWithExtras<AttachmentEntity, ReactionEntity, ReactionEntity>>) {
        // Each step receives a fresh ArrayList copy, so implementations can change their argument
        // without touching `list` or later steps. Order is fixed: upsert messages, then deletions,
        // attachments, reactions.
        val messages = list.map { it.message }; upsertMessages(ArrayList(messages))
        val messageIds = messages.map { it.id }; deleteAttachments(ArrayList(messageIds))
        // Entries with empty attachment lists add nothing.
        val attachments = list.map { it.firstList }.flatten()
        insertAttachments(ArrayList(attachments))
        val reactions = list.flatMap { it.secondList + it.thirdList }
        insertReactions(ArrayList(reactions))
    }

    open fun deleteAttachments(messageIds: ArrayList<String>) {
        for (chunk in messageIds.chunked(BATCH_SIZE)) { deleteAttachmentsChunk(chunk) }
    }

    abstract fun deleteAttachmentsChunk(messageIds: List<String>)

    open suspend fun upsertMessages(messages: ArrayList<MessageEntity>) {
        // Messages whose returned id is -1 are handed to replaceMessage
        val stored = mutableListOf<MessageEntity>(); val rowIds = insertNewMessages(messages)
        // Requires insertNewMessages to return one id per message, in message order; extra ids would
        // index past `messages`.
        rowIds.forEachIndexed { i, rowId -> if (rowId == -1L) stored += messages[i] }
        // Replacing starts only after every id is checked.
        for (message in stored) replaceMessage(message)
    }

    abstract suspend fun insertNewMessages(messages: List<MessageEntity>): List<Long>

    abstract fun replaceMessage(message: MessageEntity)

    abstract suspend fun insertReactions(reactions: ArrayList<ReactionEntity>)

    abstract suspend fun insertAttachments(attachments: ArrayList<AttachmentEntity>)

    abstract suspend fun latestMessages(cid: String, limit: Int): Any?

    abstract suspend fun messagesAfter(cid: String, limit: Int, date: Date): Any?

    abstract suspend fun latestMessagesUpTo(cid: String, limit: Int, date: Date): Any?

    abstract suspend fun messagesFrom(cid: String, limit: Int, date: Date): Any?

    abstract suspend fun latestMessagesBefore(cid: String, limit: Int, date: Date): Any?

    open suspend fun selectMessages(ids: List<Any?>): List<Any?> {
        val result = mutableListOf<Any?>()

        for (chunk in ids.chunked(BATCH_SIZE)) {
            // Results keep chunk order. An empty input returns an empty list.
            result.addAll(selectMessagesChunk(chunk))
        }
        return result
    }

    abstract suspend fun selectMessagesChunk(ids: List<Any?>): List<Any?>

    abstract suspend fun threadReplies(cid: String, parentId: String): Any?

    abstract suspend fun messagesWithRepliesAfter(cid: String, date: Date): Any?

    abstract suspend fun messagesBySyncStatus(status: SyncStatus, limit: Int): Any?

    abstract suspend fun messageById(id: String): Any?
}
