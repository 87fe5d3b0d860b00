/*
 * A single shared no-op () -> Unit; calling it just returns Unit.
 */
package app.chat.attachment

object UnitLambda : () -> Unit {
    override fun invoke() = Unit
}
