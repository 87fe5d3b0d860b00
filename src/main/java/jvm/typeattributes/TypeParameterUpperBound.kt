/*
 * Supplies a KotlinType lazily as a no-argument function. Each call copies `attributes` with
 * `defaultType` taken from `upperBoundSource`'s declaration, leaving the original unchanged. It
 * then passes the type parameter, the Java type's raw flag and that copy to `context.c.a`.
 */
package jvm.typeattributes

import jvm.typeattributes.c_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

class TypeParameterUpperBound(
    val context: c_2,
    val typeParameter: TypeParameterDescriptor,
    val javaType: JavaClassifierType,
    val attributes: JavaTypeAttributes,
    val upperBoundSource: TypeConstructor
) : () -> KotlinType {

    override fun invoke(): KotlinType {
        val computer = context.c
        val isRaw = javaType.isRaw
        // Null when `upperBoundSource` has no declaration descriptor, so the copy then carries a
        // null `defaultType`.
        val defaultUpperBound = upperBoundSource.getDeclarationDescriptor()?.getDefaultType()
        val modifiedAttrs = attributes.copy(defaultType = defaultUpperBound)
        return computer.a(
            typeParameter,
            isRaw,
            modifiedAttrs
        )
    }
}
