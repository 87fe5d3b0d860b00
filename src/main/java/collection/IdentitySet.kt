package collection

/**
 * A set of values compared by identity.
 */
class IdentitySet<T>
