package storage

/**
 * Storage that a store sets up when the store is built.
 */
interface StorageManager {
    /**
     * Called as the store is built; set-up work belongs here.
     */
    fun initialize()
}
