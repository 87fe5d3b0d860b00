/*
 * Parses JSON text into a MemberEntity through the shared Moshi instance. The adapter is chosen
 * once per instance from kind.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapter
import io.getstream.chat.android.offline.repository.domain.channel.member.internal.MemberEntity
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal class MemberAdapter(kind: Int) {

    /**
     * A kind of 1 selects a MemberEntity adapter. Any other value selects a map adapter.
     */
    private val adapter: JsonAdapter<Any?> = when(kind) {
        1 -> MoshiProvider.moshi.adapter(
            typeOf<MemberEntity>()
        )
        else -> MoshiProvider.moshi.adapter(
            typeOf<Map<String, Any>>()
        )
    }

    fun fromJson(json: String?): MemberEntity? = when {
        // Empty input, null input or the literal "null" return null without reaching Moshi.
        json.isNullOrEmpty() || json == "null" -> null
        else -> adapter.fromJson(json) as MemberEntity?
    }

}
