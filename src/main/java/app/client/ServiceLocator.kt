/*
 * Contract for a lookup object with five shared properties and three factories keyed by an
 * application id, one of which also takes a user reference. A generic by-class lookup may return
 * null.
 */
package app.client

import ge.c_2
import ge.d_2
import ge.e_2
import ge.f
import ge.g_2
import ge.h_2

interface ServiceLocator {
    val settings: g_2
    val logger: e_2

    val preferences: ge.b_2
    val authStore: ge.a_2
    val networkStatus: h_2

    fun getSessionStore(applicationId: tg.b_2): f

    fun getUserRepository(applicationId: tg.b_2): d_2

    fun getConnection(applicationId: tg.b_2, userReference: tg.a_2): c_2

    fun <T> get(clazz: Class<T>): T?

}
