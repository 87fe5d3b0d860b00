package app.message.dao

import sync.SyncStatus
import java.util.Date

abstract class BatchProcessor {

    open suspend fun resolveTypes(list: ArrayList<MessageWithExtras>) {
        // Each step receives a fresh ArrayList copy, so implementations can change their argument
        // without touching `list` or later steps. Order is fixed: drop unresolved, then groups,
        // bounds, types.
        val messages = list.map { it.a }; filterUnresolved(ArrayList(messages))
        val groups = messages.map { it.a }; processGroups(ArrayList(groups))
        // Entries with empty bound lists add nothing.
        val bounds = list.map { it.b }.flatten()
        computeBounds(ArrayList(bounds))
        val types = list.flatMap { nh.x_2.M0(it.c, it.d) }
        storeTypes(ArrayList(types))
    }

    open fun processGroups(groups: ArrayList<List<String>>) {
        for (group in nh.x_2.n0(groups)) { processNames(group) }
    }

    abstract fun processNames(names: List<String>)

    open suspend fun filterUnresolved(items: ArrayList<Message2>) {
        // Items whose resolved index is -1 are handed to dropItem
        val unresolved = mutableListOf<Message2>(); val indices = resolveIndices(items)
        // Requires resolveIndices to return one index per item, in item order; extra indices would
        // index past `items`.
        indices.forEachIndexed { i, v -> if (v == -1L) unresolved += items[i] }
        // Dropping starts only after every index is checked.
        for (item in unresolved) dropItem(item)
    }

    abstract suspend fun resolveIndices(items: List<Message2>): List<Long>

    abstract fun dropItem(item: Message2)

    abstract suspend fun storeTypes(types: ArrayList<EdgeCaseInt>)

    abstract suspend fun computeBounds(bounds: ArrayList<InstantDateRangeModel>)

    abstract suspend fun findByName(name: String, index: Int): Any?

    abstract suspend fun lookupVersion(name: String, index: Int, date: Date): Any?

    abstract suspend fun lookupLatest(name: String, index: Int, date: Date): Any?

    abstract suspend fun lookupSince(name: String, index: Int, date: Date): Any?

    abstract suspend fun lookupBefore(name: String, index: Int, date: Date): Any?

    open suspend fun flattenGroups(list: List<List<Any?>>): List<Any?> {
        val result = mutableListOf<Any?>()

        for (group in nh.x_2.n0(list)) {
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
