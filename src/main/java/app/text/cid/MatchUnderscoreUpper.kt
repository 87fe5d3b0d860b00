/*
 * Regex replacement function that turns a match such as "_a" into "A".
 */
package app.text.cid

internal object MatchUnderscoreUpper : (MatchResult) -> CharSequence {
    override fun invoke(matchResult: MatchResult): CharSequence {
        return matchResult.value.replace("_", "").uppercase()
    }
}
