// Stand-in for Stream Chat's ChatError (v5 API), which is not served here.
package io.getstream.chat.android.client.errors

open class ChatError(val message: String? = null, val cause: Throwable? = null)
