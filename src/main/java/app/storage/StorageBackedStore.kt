package app.storage

import messages.MessageDao
import storage.StorageManager

class StorageBackedStore(
    storageManager: StorageManager
) : Store {
    @JvmField
    val items: Iterable<Any> = MessageDao

    /**
     * Runs on every construction, after items is assigned, since initializers run in declaration
     * order.
     */
    init {
        storageManager.initialize()
    }
}
