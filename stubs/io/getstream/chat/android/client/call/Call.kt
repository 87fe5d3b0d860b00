// Stand-in for Stream Chat's Call (v5 API), which is not served here: the in-memory service
// answers at once, so a call is a deferred result.
package io.getstream.chat.android.client.call

import io.getstream.chat.android.client.utils.Result

/**
 * Only execute is here, with no enqueue or cancel as in Stream's Call, so every call runs in the
 * caller's thread.
 */
fun interface Call<T : Any> {
    fun execute(): Result<T>
}

suspend fun <T : Any> Call<T>.await(): Result<T> = execute()
