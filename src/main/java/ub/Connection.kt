package ub

/**
 * The chat connection while a game is created.
 */
sealed class ConnectionStatus {
    object Idle : ConnectionStatus()
    object Connecting : ConnectionStatus()
    object Connected : ConnectionStatus()
    object Disconnected : ConnectionStatus()
}

/**
 * The join screen's state: Loading while joining, Room once a game is joined.
 */
sealed class ConnectionState {
    object Idle : ConnectionState()
    object Loading : ConnectionState()
    /**
     * Open so that Room can extend it; every Room is also Connected.
     */
    open class Connected : ConnectionState()
    class Room(val info: RoomInfo) : Connected()

    /**
     * A data class, so two infos with the same code are equal.
     */
    data class RoomInfo(val code: String)
}
