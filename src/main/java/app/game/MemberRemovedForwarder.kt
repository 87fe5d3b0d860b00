package app.game

/**
 * Narrows the event to the member-removed type before handing it on.
 */
class MemberRemovedForwarder<EventT : qd.i_2>(
    handler: MemberRemovedHandler
) : zc.i0_2 {
    val handler: zc.i0_2 = handler

    override fun a(event: qd.i_2) = handler.a(event as qd.v0_2)
}
