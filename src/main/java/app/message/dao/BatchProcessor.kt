package app.message.dao

import attachment.AttachmentEntity
import reaction.ReactionEntity
import sync.SyncStatus
import java.util.Date

// Ids go to SQL in groups of at most this many, SQLite's default limit of bound variables in one
// statement (SQLITE_MAX_VARIABLE_NUMBER).
private const val BATCH_SIZE = 999

abstract class BatchProcessor {

    open suspend fun resolveTypes(list: ArrayList<MessageWithExtras<AttachmentEntity, ReactionEntity, ReactionEntity>>) {
        // Each step receives a fresh ArrayList copy, so implementations can change their argument
        // without touching `list` or later steps. Order is fixed: drop unresolved, then groups,
        // bounds, types.
        val messages = list.map { it.a }; filterUnresolved(ArrayList(messages))
        val groups = messages.map { it.id }; processGroups(ArrayList(groups))
        // Entries with empty bound lists add nothing.
        val bounds = list.map { it.b }.flatten()
        computeBounds(ArrayList(bounds))
        val types = list.flatMap { it.c + it.d }
        storeTypes(ArrayList(types))
    }

    open fun processGroups(groups: ArrayList<String>) {
        for (group in groups.chunked(BATCH_SIZE)) { processNames(group) }
    }

    abstract fun processNames(names: List<String>)

    open suspend fun filterUnresolved(items: ArrayList<MessageEntity>) {
        // Items whose resolved index is -1 are handed to dropItem
        val unresolved = mutableListOf<MessageEntity>(); val indices = resolveIndices(items)
        // Requires resolveIndices to return one index per item, in item order; extra indices would
        // index past `items`.
        indices.forEachIndexed { i, v -> if (v == -1L) unresolved += items[i] }
        // Dropping starts only after every index is checked.
        for (item in unresolved) dropItem(item)
    }

    abstract suspend fun resolveIndices(items: List<MessageEntity>): List<Long>

    abstract fun dropItem(item: MessageEntity)

    abstract suspend fun storeTypes(types: ArrayList<ReactionEntity>)

    abstract suspend fun computeBounds(bounds: ArrayList<AttachmentEntity>)

    abstract suspend fun findByName(name: String, index: Int): Any?

    abstract suspend fun lookupVersion(name: String, index: Int, date: Date): Any?

    abstract suspend fun lookupLatest(name: String, index: Int, date: Date): Any?

    abstract suspend fun lookupSince(name: String, index: Int, date: Date): Any?

    abstract suspend fun lookupBefore(name: String, index: Int, date: Date): Any?

    open suspend fun flattenGroups(list: List<Any?>): List<Any?> {
        val result = mutableListOf<Any?>()

        for (group in list.chunked(BATCH_SIZE)) {
            // Results keep group order. An empty input returns an empty list.
            result.addAll(resolveGroup(group))
        }
        return result
    }

    abstract suspend fun resolveGroup(group: List<Any?>): List<Any?>

    abstract suspend fun fetchByPair(first: String, second: String): Any?

    abstract suspend fun fetchByDate(name: String, date: Date): Any?

    abstract suspend fun resolveSymbol(status: SyncStatus, idx: Int): Any?

    abstract suspend fun fetchSource(name: String): Any?
}
