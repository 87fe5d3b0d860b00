package ui.screens.group

import kotlinx.coroutines.flow.FlowCollector
import ub.ConnectionState

// Passes only room states on to the delegate
class FilteringCollector<T>(private val delegate: FlowCollector<ConnectionState.Room>): FlowCollector<T> {
    /**
     * Values that are not ConnectionState.Room are ignored, never forwarded.
     */
    override suspend fun emit(value: T) {
        if (value is ConnectionState.Room)
            delegate.emit(value)
    }
}
