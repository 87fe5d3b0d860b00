package app.game

class TypedEventListener<EventT : qd.i_2>(
    delegate: GuessMessageListener,
) : zc.i0_2 {
    val delegate: zc.i0_2 = delegate

    /**
     * Events that are not qd.z_2 throw ClassCastException before reaching the delegate.
     */
    override fun a(event: qd.i_2) = delegate.a(event as qd.z_2)
}
