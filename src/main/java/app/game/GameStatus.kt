/*
 * Enumerates four game states: START, FINISH, DELETED and UNKNOWN.
 */
package app.game

enum class GameStatus {
    START,
    FINISH,
    DELETED,
    UNKNOWN;
}
