// Stand-in for Stream Chat Compose's file-size text (MediaStringUtil, not served here): the byte count.
package androidx.compose.ui.platform

object h0_2 {
    /**
     * Always bytes; Stream scales to KB or MB.
     */
    fun O0(bytes: Long): String = "$bytes B"
}
