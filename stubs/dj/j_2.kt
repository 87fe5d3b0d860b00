// Stand-in for kotlin-reflect's JavaClassifierType as JavaTypeResolver's upper-bound lambda reads
// it: only whether the Java type is raw (`v()`).
package dj

fun interface j_2 {
    fun v(): Boolean
}
