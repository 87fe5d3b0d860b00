/*
 * Keeps one player's view of a Stream Chat game channel in Compose state and flows, and writes to
 * that channel and to a Firebase node that holds the drawing. Five event subscriptions keep the
 * state current, and each of them is given this model. Init watches the channel, seeds the members
 * and game state from the result, offers the host words, then listens to the drawing node and
 * announces the join. Several getters return the same state object as another property, so both
 * names see every write.
 */
package app.game

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.message.GameMessage
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.call.await
import io.getstream.chat.android.client.events.ChannelDeletedEvent
import io.getstream.chat.android.client.events.ChannelUpdatedEvent
import io.getstream.chat.android.client.events.MemberAddedEvent
import io.getstream.chat.android.client.events.MemberRemovedEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Member
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.client.utils.observable.Disposable
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * One player's view of a game channel: host, word, status, winner, members, the latest message
 * and the drawing, kept up to date by the channel's events.
 */
class GameViewModel(
    val chatClient: ChatClient,
    cid: String,
    val language: String = Locale.getDefault().language,
) : ViewModel() {
    /**
     * A cid has the form type:id; for example "messaging:game1" gives type "messaging" and id
     * "game1". A cid with no colon has no second part, and destructuring it throws.
     */
    val gameChannel: Channel = cid.split(":").let { (type, id) -> Channel(cid = cid, id = id, type = type) }
    val channelInfo: Pair<String, String> get() = gameChannel.type to gameChannel.id
    /**
     * The drawing lives under games/<channel id>. setPreview writes there, and init registers
     * SnapshotValueListener on it.
     */
    val gameRef: DatabaseReference = FirebaseDatabase.getInstance().getReference("games").child(gameChannel.id)

    var hostName: String? = null
    val isHost = mutableStateOf(false)
    val isPlaying: MutableState<Boolean> get() = isHost
    val isActive = mutableStateOf(true)
    val gameStatus = mutableStateOf(GameStatus.START)
    val selectedWord = MutableStateFlow<String?>(null)
    val selectedWordState get() = selectedWord
    val winner = mutableStateOf<String?>(null)
    /**
     * snapshotFlow starts with the current answer and emits again each time winner switches
     * between null and a name.
     */
    val showWinner: Flow<Boolean> = snapshotFlow { winner.value != null }
    val members = mutableStateOf<List<Member>>(emptyList())
    val players get() = members
    val wordOptions = MutableStateFlow<List<String>?>(null)
    val snapshotValue = mutableStateOf<String?>(null)
    val drawingImage get() = snapshotValue
    val lastMessage = mutableStateOf<GameMessage?>(null)
    val newGameMessage get() = lastMessage
    val currentMessage get() = lastMessage
    val localUserName: String? get() = currentUser()?.name

    /**
     * Each template is keyed by language code and takes one %s for a name. The language defaults
     * to the device locale's language.
     */
    val joinedMessageTemplates: Map<String, String> = mapOf("en" to "%s joined the game", "de" to "%s ist dem Spiel beigetreten")
    val leftMessageTemplates: Map<String, String> = mapOf("en" to "%s left the game", "de" to "%s hat das Spiel verlassen")
    val wordMessageTemplates: Map<String, String> =
        mapOf("en" to "A word was chosen in game %s. Start guessing!", "de" to "Im Spiel %s wurde ein Wort gewählt. Ratet los!")

    /**
     * These are registered at construction, before the channel is watched, so events that arrive
     * during the load are handled too.
     */
    private val subscriptions: List<Disposable> = listOf(
        chatClient.subscribeFor(ChannelUpdatedEvent::class.java, ForwardingEventHandler1(GameStateListener(this))),
        chatClient.subscribeFor(ChannelDeletedEvent::class.java, ForwardingEventHandler2(GameDeletedListener(this))),
        chatClient.subscribeFor(NewMessageEvent::class.java, TypedEventListener<NewMessageEvent>(GuessMessageListener(this))),
        chatClient.subscribeFor(MemberAddedEvent::class.java, MemberAddedForwarder<MemberAddedEvent>(MemberAddedHandler(this))),
        chatClient.subscribeFor(MemberRemovedEvent::class.java, MemberRemovedForwarder<MemberRemovedEvent>(MemberRemovedHandler(this))),
    )

    init {
        viewModelScope.launch {
            val channel = chatClient.channel(cid).watch().await()
            // A channel that cannot be watched is treated as deleted, and none of the setup below
            // runs.
            if (channel.isError) {
                gameStatus.value = GameStatus.DELETED
                return@launch
            }
            members.value = channel.data().members
            // Feeding the loaded channel through the live-update listener means the first state
            // comes from the same code as later updates.
            GameStateListener(this@GameViewModel).onEvent(ChannelUpdatedEvent(cid, channel.data()))
            // Only the host of a round with no word chosen yet gets options: three words at random
            // from WORDS.
            if (isHost.value && selectedWord.value == null) wordOptions.value = WORDS.shuffled().take(3)
            gameRef.addValueEventListener(SnapshotValueListener(this@GameViewModel))
            sendJoinedMessage()
        }
    }

    fun currentUser(): User? = chatClient.getCurrentUser()

    fun onMessageSend(text: String) {
        viewModelScope.launch { chatClient.channel(gameChannel.cid).sendMessage(Message(text = text)).await() }
    }

    /** The host ends the game for everybody; another player leaves the members. */
    fun leaveGame() {
        // The game is marked inactive at once, even when there is no current user and nothing else
        // happens.
        isActive.value = false
        val user = currentUser() ?: return
        viewModelScope.launch {
            val channel = chatClient.channel(gameChannel.cid)
            if (isHost.value) channel.delete().await() else channel.removeMembers(listOf(user.id)).await()
        }
    }

    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
    }

    companion object {
        /** The words a host chooses from, three at a time. */
        val WORDS = listOf(
            "apple", "house", "tree", "cat", "sun", "boat", "car", "flower", "fish", "star",
            "guitar", "rocket", "pizza", "bridge", "castle", "umbrella", "snowman", "dragon",
        )

        fun create(playerName: String, roomName: String): GameViewModel = GameViewModel(ChatClient.instance(), roomName)
    }
}
