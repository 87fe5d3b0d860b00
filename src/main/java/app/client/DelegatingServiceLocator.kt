/*
 * Implements each ServiceLocator member by forwarding it to the wrapped locator and returning its
 * result unchanged. Nothing is cached, so every property read and call reaches the delegate again.
 */
package app.client

import ge.c_2
import ge.d_2
import ge.e_2
import ge.f
import ge.g_2
import ge.h_2

/**
 * A [ServiceLocator] that forwards every call to another locator.
 */
class DelegatingServiceLocator(
    delegate: ServiceLocator,
) : ServiceLocator {

    val delegate: ServiceLocator = delegate

    companion object {
        @JvmField
        var instance: DelegatingServiceLocator? = null
    }

    override val settings: g_2 get() = delegate.settings

    override val logger: e_2 get() = delegate.logger

    override val preferences: ge.b_2 get() = delegate.preferences

    override val authStore: ge.a_2 get() = delegate.authStore

    override val networkStatus: h_2 get() = delegate.networkStatus

    override fun getSessionStore(applicationId: tg.b_2): f =
        delegate.getSessionStore(applicationId)

    override fun getUserRepository(applicationId: tg.b_2): d_2 =
        delegate.getUserRepository(applicationId)

    override fun getConnection(
        applicationId: tg.b_2,
        userReference: tg.a_2,
    ): c_2 = delegate.getConnection(applicationId, userReference)

    override fun <T> get(clazz: Class<T>): T? = delegate.get(clazz)
}
