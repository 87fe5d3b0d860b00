// Stand-in for Stream Chat's models (v5 API), which are not served here: the fields the app reads.
package io.getstream.chat.android.client.models

import java.util.Date

data class User(
    var id: String = "",
    var name: String = "",
    var image: String = "",
)

data class Member(
    var user: User,
)

data class Message(
    var id: String = "",
    var cid: String = "",
    var text: String = "",
    var user: User = User(),
    var createdAt: Date? = null,
)

data class Channel(
    var cid: String = "",
    var id: String = "",
    var type: String = "",
    var members: List<Member> = emptyList(),
    var messages: List<Message> = emptyList(),
    var extraData: MutableMap<String, Any> = mutableMapOf(),
)

data class ConnectionData(
    val user: User,
    val connectionId: String,
)
