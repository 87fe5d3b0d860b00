package app.game

/**
 * Narrows the event to the member-added type before handing it on.
 */
class MemberAddedForwarder<EventT : qd.i_2>(
    handler: MemberAddedHandler,
) : zc.i0_2 {
    val handler: zc.i0_2 = handler

    override fun a(event: qd.i_2) = handler.a(event as qd.u0_2)
}
