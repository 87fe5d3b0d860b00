/*
 * A no-argument function whose every call throws NullPointerException.
 */
package app.chat.attachment

class PlaceholderProvider : () -> Unit {
    override fun invoke(): Unit {
        throw NullPointerException()
    }
}
