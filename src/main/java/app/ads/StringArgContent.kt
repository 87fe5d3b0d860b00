package app.ads

/** Restart callback that calls the text composable again with the same text. */
class StringArgContent(
    val text: String,
    val flags: Int
) : (g0.g_2, Int) -> Unit {
    override fun invoke(composer: g0.g_2, ignored: Int) {
        // Bit 1 is always set in flags before the text is passed on again.
        ck.c_2.e(flags or 1, composer, text)
    }
}
