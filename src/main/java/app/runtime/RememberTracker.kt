package app.runtime

/**
 * Tracks remembered values entering and leaving the composition while changes are applied
 * (Compose's RememberManager, internal to the runtime).
 */
interface RememberTracker
