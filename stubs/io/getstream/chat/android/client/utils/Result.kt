// Stand-in for Stream Chat's Result (v5 API), which is not served here: a value or an error.
package io.getstream.chat.android.client.utils

import io.getstream.chat.android.client.errors.ChatError

class Result<T : Any> private constructor(private val data: T?, private val error: ChatError?) {
    constructor(data: T) : this(data, null)
    constructor(error: ChatError) : this(null, error)

    val isSuccess: Boolean get() = data != null
    val isError: Boolean get() = error != null

    fun data(): T = checkNotNull(data) { "Result is not successful: ${error?.message}" }

    fun error(): ChatError = checkNotNull(error) { "Result is successful" }
}
