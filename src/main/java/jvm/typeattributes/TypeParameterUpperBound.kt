package jvm.typeattributes

import jvm.typeattributes.c_2
import dj.j_2
import dk.s0_2
import dk.z_2
import oi.u0_2

class TypeParameterUpperBound(
    val context: c_2,
    val typeParameter: u0_2,
    val typeInfo: j_2,
    val attributes: JavaTypeAttributes,
    val upperBoundSource: s0_2
) : () -> z_2 {

    /**
     * Each call recomputes the bound.
     */
    override fun invoke(): z_2 {
        val computer = context.c
        val typeSystemParam = typeInfo.v()
        val defaultUpperBound = upperBoundSource.j()?.l()
        // A null bound clears any defaultType the attributes already had.
        val modifiedAttrs = attributes.copy(defaultType = defaultUpperBound)
        return computer.a(
            typeParameter,
            typeSystemParam,
            modifiedAttrs
        )
    }
}
