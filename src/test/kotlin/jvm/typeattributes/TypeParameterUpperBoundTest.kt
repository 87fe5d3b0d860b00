package jvm.typeattributes

import dj.j_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import org.junit.Assert.assertEquals
import org.junit.Test

class TypeParameterUpperBoundTest {
    class Box<T : Number>

    @Test
    fun aTypeParameterIsErasedToItsUpperBound() {
        val t = Box::class.typeParameters.single()
        val descriptor = t.javaClass.getMethod("getDescriptor").invoke(t) as TypeParameterDescriptor
        val box = (descriptor.containingDeclaration as ClassifierDescriptor).typeConstructor
        val bound = TypeParameterUpperBound(c_2(), descriptor, j_2 { false }, JavaTypeAttributes(TypeUsage.COMMON), box)
        assertEquals("Number", bound.invoke().toString())
    }
}
