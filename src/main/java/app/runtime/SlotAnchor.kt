package app.runtime

/**
 * A position in the slot table that survives edits (Compose's Anchor, internal to the runtime).
 */
class SlotAnchor
