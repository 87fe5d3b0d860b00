/*
 * Composable body that can only skip: when changed masked with 0b1011 equals 0b0010 and the
 * composer is skipping, it jumps to the group end. For example, changed 2 skips while changed 3
 * does not.
 */
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MovableContent

@OptIn(InternalComposeApi::class)
class ContentInvokeLambda(
    val content: MovableContent<Any>,
    val value: Any?
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, changed: Any?) {
        val composer = p1 as Composer
        if (((changed as Number).toInt() and 0b1011) != 0b0010 || !composer.skipping) {
            throw NullPointerException()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
