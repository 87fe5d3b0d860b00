/*
 * Builds a string of length characters, each drawn at random from chars.
 */
package app.http

object RandomStringGenerator {
    fun generate(length: Int, chars: List<Char>): String = (1..length).map { chars.random() }.joinToString("")
}
