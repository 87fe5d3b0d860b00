package app.runtime

class ContentInvokeLambda(
    val content: ContentBlock<Any>,
    val value: Any?
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as GroupComposer
        // Skips only when the bits under 0b1011 equal 0b0010 and the composer is skipping.
        // Otherwise it throws NullPointerException.
        if (((p2 as Number).toInt() and 0b1011) != 0b0010 || !composer.isSkipping()) {
            throw NullPointerException()
        } else {
            composer.skipToEnd()
        }
    }
}
