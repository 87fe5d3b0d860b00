package jvm.typeattributes

import dk.h0_2
import oi.u0_2

// Attributes describing how a Java type is used while it is being resolved
data class JavaTypeAttributes(
    val howThisTypeIsUsed: Int,
    val flexibility: Int = 1,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<u0_2>? = null,
    val defaultType: h0_2? = null
) {
    // Helper to create a modified copy, specifically for flexibility changes
    fun b(newFlexibility: Int): JavaTypeAttributes {
        // All other fields are kept, and this instance is unchanged.
        return copy(flexibility = newFlexibility)
    }

    // The usage and flexibility values are printed by name
    override fun toString(): String {
        // The other fields use their own toString, so a null set or default type prints as "null".
        return "JavaTypeAttributes(howThisTypeIsUsed=" + androidx.concurrent.futures.a_2.n(howThisTypeIsUsed) +
            ", flexibility=" + androidx.concurrent.futures.b_2.l(flexibility) +
            ", isForAnnotationParameter=" + isForAnnotationParameter +
            ", visitedTypeParameters=" + visitedTypeParameters +
            ", defaultType=" + defaultType + ')'
    }
}
