/*
 * Immutable name and message text, compared by value as a data class.
 */
package app.game.message

data class GameMessage(val name: String, val message: String)
