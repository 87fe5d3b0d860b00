/*
 * Exposes one read-only value; out T lets subtype providers substitute.
 */
package app.runtime

interface ValueProvider <out T> {
    val value: T
}
