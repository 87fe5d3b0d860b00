/*
 * Tests ChatDao against a ChatDatabase opened on Robolectric, and the BatchProcessor base logic
 * through a recording subclass. Rows are built with fixed channel, user and extra data so
 * read-back values can be compared field by field. The store tests insert messages with
 * attachments and reactions, replace one, then query by id, channel, date and thread; the batch
 * test records which overridden steps run and with how many ids.
 */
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
    /**
     * JUnit creates one test-class instance per test, so each test gets its own database, which
     * close releases afterwards.
     */
    private val db = ChatDatabase.open(RuntimeEnvironment.getApplication(), null)
    private val dao = ChatDao(db)

    @After
    fun close() = db.close()

    /**
     * Builds a message in messaging:game by u1 with the given id, text, time, parent and sync
     * status; the remaining positional values are fixed so the asserts below can check them.
     */
    private fun message(id: String, text: String, at: Long, parentId: String? = null, status: SyncStatus? = SyncStatus.COMPLETED) =
        MessageEntity(id, "messaging:game", "u1", text, "", "regular", status, 0, Date(at), null, null, null, null,
            listOf("u2"), mapOf("like" to 1), mapOf("like" to 2), parentId, null, false, true,
            ChannelInfoEntity("messaging:game", "game", "messaging", 2, "Game"), false, mapOf("word" to "cat"),
            null, false, null, null, null, listOf())

    /**
     * Wraps a message with one image attachment at url, a like reaction from u1 in the second list
     * and a wow reaction from u2 in the third.
     */
    private fun extras(m: MessageEntity, url: String) = MessageWithExtras(m, listOf(AttachmentEntity(m.id, "image", url)),
        listOf(ReactionEntity(m.id, "u1", "like", 1)), listOf(ReactionEntity(m.id, "u2", "wow", 1)))

    @Suppress("UNCHECKED_CAST")
    private fun ids(result: Any?) = (result as List<MessageWithExtras<*, *, *>>).map { it.message.id }

    @Test
    fun messagesWithAttachmentsAndReactionsReadBackByIdByChannelAndWithReplies() = runBlocking {
        dao.insertWithExtras(arrayListOf(extras(message("m1", "first", 1000), "a.png"), extras(message("m2", "reply", 2000, "m1"), "b.png")))
        // Storing m1 again replaces its row and its attachments.
        dao.insertWithExtras(arrayListOf(extras(message("m1", "edited", 1000), "c.png")))

        @Suppress("UNCHECKED_CAST")
        val m1 = (dao.selectMessages(listOf("m1")) as List<MessageWithExtras<AttachmentEntity, ReactionEntity, ReactionEntity>>).single()
        assertEquals("edited", m1.message.text)
        assertEquals(listOf("c.png"), m1.firstList.map { it.url })
        // Reactions stored through both the second and third lists read back together in
        // secondList.
        assertEquals(setOf("like", "wow"), m1.secondList.map { it.type }.toSet())
        assertEquals(listOf("u2"), m1.message.mentionedUsersId)
        assertEquals(mapOf("like" to 2), m1.message.reactionScores)
        assertEquals(mapOf("word" to "cat"), m1.message.extraData)
        assertEquals("Game", m1.message.channelInfo.name)
        assertEquals(Date(1000), m1.message.createdAt)

        // latestMessages lists newest first, m2 (2000) before m1 (1000); messagesAfter with
        // Date(1000) leaves out m1 itself, so its bound is strict.
        assertEquals(listOf("m2", "m1"), ids(dao.latestMessages("messaging:game", 10)))
        assertEquals(listOf("m2"), ids(dao.messagesAfter("messaging:game", 10, Date(1000))))

        @Suppress("UNCHECKED_CAST")
        val relations = dao.messagesWithRepliesAfter("messaging:game", Date(0)) as List<MessageRelation>
        assertEquals(listOf("reply"), relations.first { it.message.id == "m1" }.replies.map { it.text })

        // The user row is inserted with raw SQL so the participant lookup has a stream_chat_user
        // row to read the name from.
        db.openHelper.writableDatabase.execSQL("INSERT INTO stream_chat_user (id, name) VALUES ('u2', 'Bo')")
        dao.insertThreadParticipant("u2", "m1")
        val thread = dao.messageById("m1") as MessageWithExtras<*, *, *>
        // For messageById, secondList holds the thread's participants as user rows, so Bo appears
        // once the link exists.
        assertEquals(listOf("Bo"), thread.secondList.map { (it as user.UserEntity).name })
        assertEquals(listOf("m2"), ids(dao.threadReplies("messaging:game", "m1")))
    }

    @Test
    fun anInsertInOneTransactionWritesAllOrNothing() {
        // The second message has no sync status, so binding it throws after the first is written.
        assertThrows(NullPointerException::class.java) {
            dao.insertMessages(arrayListOf(message("m1", "a", 1), message("m2", "b", 2, status = null)))
        }
        // Nothing from the failed call remains, so m1, written before the failure, was rolled back
        // with it.
        assertEquals(listOf<String>(), ids(runBlocking { dao.latestMessages("messaging:game", 10) }))
        dao.insertMessages(arrayListOf(message("m1", "a", 1), message("m2", "b", 2)))
        assertEquals(listOf("m2", "m1"), ids(runBlocking { dao.latestMessages("messaging:game", 10) }))
    }

    @Test
    fun theBatchProcessorSplitsItsWorkAsItsCommentsSay() = runBlocking {
        val calls = mutableListOf<String>()
        // Only the low-level steps are overridden; insertWithExtras, deleteAttachments and
        // selectMessages run the base-class code on top of them.
        val processor = object : BatchProcessor() {
            override fun deleteAttachmentsChunk(messageIds: List<String>) { calls += "delete ${messageIds.size}" }
            // Returning -1 for "old" marks its insert as not taken, which sends it down the
            // replace path.
            override suspend fun insertNewMessages(messages: List<MessageEntity>) = messages.map { if (it.id == "old") -1L else 1L }
            override fun replaceMessage(message: MessageEntity) { calls += "replace ${message.id}" }
            override suspend fun insertReactions(reactions: ArrayList<ReactionEntity>) { calls += "reactions ${reactions.map { it.userId }}" }
            override suspend fun insertAttachments(attachments: ArrayList<AttachmentEntity>) { calls += "attachments ${attachments.map { it.url }}" }
            // Returns the chunk's size and first id, so the combined result shows how the ids were
            // split.
            override suspend fun selectMessagesChunk(ids: List<Any?>): List<Any?> = listOf(ids.size, ids.first())
            override suspend fun latestMessages(cid: String, limit: Int) = null
            override suspend fun messagesAfter(cid: String, limit: Int, date: Date) = null
            override suspend fun latestMessagesUpTo(cid: String, limit: Int, date: Date) = null
            override suspend fun messagesFrom(cid: String, limit: Int, date: Date) = null
            override suspend fun latestMessagesBefore(cid: String, limit: Int, date: Date) = null
            override suspend fun threadReplies(cid: String, parentId: String) = null
            override suspend fun messagesWithRepliesAfter(cid: String, date: Date) = null
            override suspend fun messagesBySyncStatus(status: SyncStatus, limit: Int) = null
            override suspend fun messageById(id: String) = null
        }
        processor.insertWithExtras(arrayListOf(extras(message("new", "a", 1), "a.png"), MessageWithExtras(message("old", "b", 2), listOf(), listOf(), listOf())))
        // The rejected message is replaced, attachments of both messages are cleared in one chunk
        // of 2, then the one attachment and both reactions are inserted.
        assertEquals(listOf("replace old", "delete 2", "attachments [a.png]", "reactions [u1, u2]"), calls)

        calls.clear()
        val ids = (1..1000).map { "m$it" }
        processor.deleteAttachments(ArrayList(ids))
        // 1000 ids go out as a chunk of 999 followed by a chunk of 1.
        assertEquals(listOf("delete 999", "delete 1"), calls)
        // selectMessages joins the chunk results in order, 999 with m1 then 1 with m1000, and an
        // empty id list gives an empty result.
        assertEquals(listOf(999, "m1", 1, "m1000"), processor.selectMessages(ids))
        assertEquals(listOf<Any?>(), processor.selectMessages(listOf()))
    }
}
