package jvm.typeattributes

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility

// Attributes describing how a Java type is used while it is being resolved
data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    val defaultType: SimpleType? = null
) {
    // Helper to create a modified copy, specifically for flexibility changes
    fun withFlexibility(newFlexibility: JavaTypeFlexibility): JavaTypeAttributes {
        // All other fields are kept, and this instance is unchanged.
        return copy(flexibility = newFlexibility)
    }

    // The usage and flexibility values are printed by name
    override fun toString(): String {
        // The other fields use their own toString, so a null set or default type prints as "null".
        return "JavaTypeAttributes(howThisTypeIsUsed=" + java.util.Objects.toString(howThisTypeIsUsed) +
            ", flexibility=" + java.util.Objects.toString(flexibility) +
            ", isForAnnotationParameter=" + isForAnnotationParameter +
            ", visitedTypeParameters=" + visitedTypeParameters +
            ", defaultType=" + defaultType + ')'
    }
}
