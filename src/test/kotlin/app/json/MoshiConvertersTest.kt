/*
 * Round-trips MemberEntity values through Moshi's adapter and MemberAdapter, and string lists
 * through StringListAdapter in both list and set form, including null input.
 */
package app.json

import io.getstream.chat.android.offline.repository.domain.channel.member.internal.MemberEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

class MoshiConvertersTest {

    @Test
    fun theAdaptersWriteAMemberListAndAStringListAndReadThemBack() {
        val members = listOf(MemberEntity("u1", Date(5000)), MemberEntity("u2", null))
        val writer = MoshiProvider.moshi.adapter(MemberEntity::class.java)
        // Each member is written by the shared Moshi adapter and read back by MemberAdapter, so a
        // null createdAt must survive the round trip as null.
        val read = members.map { MemberAdapter(1).fromJson(writer.toJson(it)) }
        assertEquals(listOf("u1", "u2"), read.map { it?.userId })
        assertEquals(listOf(Date(5000), null), read.map { it?.createdAt })
        assertNull(MemberAdapter(1).fromJson("null"))

        val json = StringListAdapter(0).toJson(listOf("b", "a", "b"))
        assertEquals("[\"b\",\"a\",\"b\"]", json)
        assertEquals(listOf("b", "a", "b"), StringListAdapter(0).fromJsonList(json))
        // Reading as a set collapses the repeated "b", so three elements become two.
        assertEquals(setOf("a", "b"), StringListAdapter(1).fromJsonSet(json))
        // Both a Kotlin null and the JSON text "null" are expected to give an empty collection,
        // not null.
        assertEquals(listOf<String>(), StringListAdapter(0).fromJsonList(null))
        assertEquals(setOf<String>(), StringListAdapter(1).fromJsonSet("null"))
    }
}
