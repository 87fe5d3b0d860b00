package app.runtime

/**
 * Marks the constructor that holds nothing for a composition.
 */
class CompositionToken
