package app.game

/**
 * Adapts a generic event handler to GameStateListener; every event must be a qd.d_2, or the cast
 * throws.
 */
class ForwardingEventHandler1<EventT : qd.i_2>(
    private val delegate: GameStateListener,
) : zc.i0_2<EventT> {
    override fun a(event: EventT) {
        delegate.a(event as qd.d_2)
    }
}
