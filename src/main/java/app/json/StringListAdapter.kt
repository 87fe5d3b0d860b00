/*
 * Converts string collections to and from JSON through the shared Moshi instance. kind decides
 * once whether the adapter handles a Set or a List.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapter
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class StringListAdapter(kind: Int) {

    private val adapter: JsonAdapter<Any?> =
        when (kind) {
            // A kind of 1 reads and writes a Set. Any other value uses a List.
            1 -> MoshiProvider.moshi.adapter(
                typeOf<Set<String>>()
            )
            else -> MoshiProvider.moshi.adapter(
                typeOf<List<String>>()
            )
        }

    fun toJson(list: List<String>): String = adapter.toJson(list)

    @Suppress("UNCHECKED_CAST")
    fun fromJsonSet(json: String?): Set<String> = when {
        // Empty input, the literal "null" and a null parse result all give an empty set. The cast
        // expects an adapter built with kind 1.
        json.isNullOrEmpty() || json == "null" -> setOf()
        else -> (adapter.fromJson(json) as Set<String>?).takeIf { it != null } ?: setOf()
    }

    @Suppress("UNCHECKED_CAST")
    fun fromJsonList(json: String?): List<String>? = when {
        // Empty input or "null" gives an empty list. The result stays nullable because the cast
        // passes a null parse result through.
        json.isNullOrEmpty() || json == "null" -> listOf()
        else -> adapter.fromJson(json) as List<String>?
    }
}
