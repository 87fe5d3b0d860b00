// Stand-in for kotlin-reflect's JavaTypeResolver, whose upper-bound eraser is a private field in
// 2.1.0: its `c.a(typeParameter, isRaw, attributes)` hands on to the library's public
// TypeParameterUpperBoundEraser.getErasedUpperBound, with the library's own JavaTypeAttributes.
package jvm.typeattributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawProjectionComputer
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeParameterErasureOptions
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes as LibraryTypeAttributes

class c_2 {
    val c = UpperBoundEraser()

    class UpperBoundEraser {
        private val eraser = TypeParameterUpperBoundEraser(RawProjectionComputer(), TypeParameterErasureOptions(false, false))

        fun a(typeParameter: TypeParameterDescriptor, isRaw: Boolean, attributes: JavaTypeAttributes): KotlinType =
            eraser.getErasedUpperBound(
                typeParameter,
                LibraryTypeAttributes(
                    attributes.howThisTypeIsUsed, attributes.flexibility, isRaw,
                    attributes.isForAnnotationParameter, attributes.visitedTypeParameters, attributes.defaultType,
                ),
            )
    }
}
