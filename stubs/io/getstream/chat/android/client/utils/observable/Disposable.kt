// Stand-in for Stream Chat's Disposable (v5 API), which is not served here: ends a subscription.
package io.getstream.chat.android.client.utils.observable

fun interface Disposable {
    fun dispose()
}
