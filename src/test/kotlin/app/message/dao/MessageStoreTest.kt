package app.message.dao

import android.app.Application
import attachment.AttachmentEntity
import channel.ChannelInfoEntity
import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reaction.ReactionEntity
import sync.SyncStatus
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageStoreTest {
    private val db = ChatDatabase.open(RuntimeEnvironment.getApplication(), null)
    private val dao = ChatDao(db)

    @After
    fun close() = db.close()

    private fun message(id: String, text: String, at: Long, parentId: String? = null, status: SyncStatus? = SyncStatus.COMPLETED) =
        MessageEntity(id, "messaging:game", "u1", text, "", "regular", status, 0, Date(at), null, null, null, null,
            listOf("u2"), mapOf("like" to 1), mapOf("like" to 2), parentId, null, false, true,
            ChannelInfoEntity("messaging:game", "game", "messaging", 2, "Game"), false, mapOf("word" to "cat"),
            null, false, null, null, null, listOf())

    private fun extras(m: MessageEntity, url: String) = MessageWithExtras(m, listOf(AttachmentEntity(m.id, "image", url)),
        listOf(ReactionEntity(m.id, "u1", "like", 1)), listOf(ReactionEntity(m.id, "u2", "wow", 1)))

    @Suppress("UNCHECKED_CAST")
    private fun ids(result: Any?) = (result as List<MessageWithExtras<*, *, *>>).map { it.a.id }

    @Test
    fun messagesWithAttachmentsAndReactionsReadBackByIdByChannelAndWithReplies() = runBlocking {
        dao.resolveTypes(arrayListOf(extras(message("m1", "first", 1000), "a.png"), extras(message("m2", "reply", 2000, "m1"), "b.png")))
        // Storing m1 again replaces its row and its attachments.
        dao.resolveTypes(arrayListOf(extras(message("m1", "edited", 1000), "c.png")))

        @Suppress("UNCHECKED_CAST")
        val m1 = (dao.flattenGroups(listOf("m1")) as List<MessageWithExtras<AttachmentEntity, ReactionEntity, ReactionEntity>>).single()
        assertEquals("edited", m1.a.text)
        assertEquals(listOf("c.png"), m1.b.map { it.url })
        assertEquals(setOf("like", "wow"), m1.c.map { it.type }.toSet())
        assertEquals(listOf("u2"), m1.a.mentionedUsersId)
        assertEquals(mapOf("like" to 2), m1.a.reactionScores)
        assertEquals(mapOf("word" to "cat"), m1.a.extraData)
        assertEquals("Game", m1.a.channelInfo.name)
        assertEquals(Date(1000), m1.a.createdAt)

        assertEquals(listOf("m2", "m1"), ids(dao.findByName("messaging:game", 10)))
        assertEquals(listOf("m2"), ids(dao.lookupVersion("messaging:game", 10, Date(1000))))

        @Suppress("UNCHECKED_CAST")
        val relations = dao.fetchByDate("messaging:game", Date(0)) as List<MessageRelation>
        assertEquals(listOf("reply"), relations.first { it.message.id == "m1" }.replies.map { it.text })

        db.openHelper.writableDatabase.execSQL("INSERT INTO stream_chat_user (id, name) VALUES ('u2', 'Bo')")
        dao.insertThreadParticipant("u2", "m1")
        val thread = dao.fetchSource("m1") as MessageWithExtras<*, *, *>
        assertEquals(listOf("Bo"), thread.c.map { (it as user.UserEntity).name })
        assertEquals(listOf("m2"), ids(dao.fetchByPair("messaging:game", "m1")))
    }

    @Test
    fun anInsertInOneTransactionWritesAllOrNothing() {
        // The second message has no sync status, so binding it throws after the first is written.
        assertThrows(NullPointerException::class.java) {
            dao.insertMessages(arrayListOf(message("m1", "a", 1), message("m2", "b", 2, status = null)))
        }
        assertEquals(listOf<String>(), ids(runBlocking { dao.findByName("messaging:game", 10) }))
        dao.insertMessages(arrayListOf(message("m1", "a", 1), message("m2", "b", 2)))
        assertEquals(listOf("m2", "m1"), ids(runBlocking { dao.findByName("messaging:game", 10) }))
    }

    @Test
    fun theBatchProcessorSplitsItsWorkAsItsCommentsSay() = runBlocking {
        val calls = mutableListOf<String>()
        val processor = object : BatchProcessor() {
            override fun processNames(names: List<String>) { calls += "names ${names.size}" }
            override suspend fun resolveIndices(items: List<MessageEntity>) = items.map { if (it.id == "old") -1L else 1L }
            override fun dropItem(item: MessageEntity) { calls += "drop ${item.id}" }
            override suspend fun storeTypes(types: ArrayList<ReactionEntity>) { calls += "types ${types.map { it.userId }}" }
            override suspend fun computeBounds(bounds: ArrayList<AttachmentEntity>) { calls += "bounds ${bounds.map { it.url }}" }
            override suspend fun resolveGroup(group: List<Any?>): List<Any?> = listOf(group.size, group.first())
            override suspend fun findByName(name: String, index: Int) = null
            override suspend fun lookupVersion(name: String, index: Int, date: Date) = null
            override suspend fun lookupLatest(name: String, index: Int, date: Date) = null
            override suspend fun lookupSince(name: String, index: Int, date: Date) = null
            override suspend fun lookupBefore(name: String, index: Int, date: Date) = null
            override suspend fun fetchByPair(first: String, second: String) = null
            override suspend fun fetchByDate(name: String, date: Date) = null
            override suspend fun resolveSymbol(status: SyncStatus, idx: Int) = null
            override suspend fun fetchSource(name: String) = null
        }
        processor.resolveTypes(arrayListOf(extras(message("new", "a", 1), "a.png"), MessageWithExtras(message("old", "b", 2), listOf(), listOf(), listOf())))
        assertEquals(listOf("drop old", "names 2", "bounds [a.png]", "types [u1, u2]"), calls)

        calls.clear()
        val ids = (1..1000).map { "m$it" }
        processor.processGroups(ArrayList(ids))
        assertEquals(listOf("names 999", "names 1"), calls)
        assertEquals(listOf(999, "m1", 1, "m1000"), processor.flattenGroups(ids))
        assertEquals(listOf<Any?>(), processor.flattenGroups(listOf()))
    }
}
