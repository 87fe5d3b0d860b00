package app.runtime

/**
 * The slot table writer that a recorded change is handed (Compose's SlotWriter, internal to the
 * runtime).
 */
class SlotEditor
