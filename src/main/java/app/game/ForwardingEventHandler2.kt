package app.game

/**
 * Adapts a generic event handler to GameDeletedListener; events that are not qd.a_2 make the cast
 * throw.
 */
class ForwardingEventHandler2<EventT : qd.i_2>(
    private val delegate: GameDeletedListener,
) : zc.i0_2<EventT> {
    override fun a(event: EventT) {
        delegate.a(event as qd.a_2)
    }
}
