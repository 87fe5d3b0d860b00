/*
 * Checks that TypeParameterUpperBound gives Number for Box's parameter T : Number. The test
 * reaches kotlin-reflect's internal descriptor of T by reflection and takes Box's type constructor
 * from its containing declaration. It passes these to TypeParameterUpperBound with COMMON usage
 * attributes and a proxy Java type.
 */
package jvm.typeattributes

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class TypeParameterUpperBoundTest {
    class Box<T : Number>

    @Test
    fun aTypeParameterIsErasedToItsUpperBound() {
        val t = Box::class.typeParameters.single()
        /**
         * getDescriptor is called reflectively because the public KTypeParameter API does not
         * expose the descriptor.
         */
        val descriptor = t.javaClass.getMethod("getDescriptor").invoke(t) as TypeParameterDescriptor
        val box = (descriptor.containingDeclaration as ClassifierDescriptor).typeConstructor
        // A Java type that is not raw; nothing else of it is read.
        val javaType = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JavaClassifierType::class.java)) { _, method, _ ->
            if (method.name == "isRaw") false else null
        } as JavaClassifierType
        val bound = TypeParameterUpperBound(c_2(), descriptor, javaType, JavaTypeAttributes(TypeUsage.COMMON), box)
        /**
         * invoke computes the erased bound, and its toString is the simple name Number.
         */
        assertEquals("Number", bound.invoke().toString())
    }
}
