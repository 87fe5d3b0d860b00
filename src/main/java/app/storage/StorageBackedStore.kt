/*
 * Presents a Store with an always-empty item list and initializes the given storage manager during
 * construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.storage

import kotlin.collections.EmptyList
import storage.StorageManager

class StorageBackedStore(
    storageManager: StorageManager
) : Store {
    @JvmField
    val items: Iterable<Any> = EmptyList

    init {
        storageManager.initialize()
    }
}
