/*
 * Splits a channel id of the form type:id into its type and id parts.
 */
package app.text.cid

import java.util.regex.Pattern

object ChannelIdParser {
    val underscoreRegex = Regex("_[a-zA-Z]")
    private val upperAfterLetter = Pattern.compile("(?<=[a-zA-Z])[A-Z]")

    fun parseCid(cid: String): Pair<String, String> {
        check(cid.isNotEmpty()) { "cid can not be empty" }
        check(cid.contains(':')) {
            "cid needs to be in the format " +
                    "channelType:channelId. For example, messaging:123"
        }

        // The contains check guarantees at least two parts, so checkNotNull never fires. For
        // "messaging:a:b", taking first and last gives ("messaging", "b").
        val splitCid = cid.split(":").takeIf { it.size >= 2 }

        return checkNotNull(splitCid?.let {
            Pair(
                first = splitCid.first(),
                second = splitCid.last()
            )
        })
    }
}
