/*
 * Wraps a ChatDao and a list of message ids as a Kotlin Function1. invoke casts its argument to a
 * Continuation and returns the result of ChatDao.runSelectMessages, called with the captured dao
 * and list.
 */
package app.message.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ReactionListMapper implements Function1 {
    public final ChatDao dao;

    public final List messageIds;

    public ReactionListMapper(ChatDao chatDao, List messageIds) {
        dao = chatDao;
        this.messageIds = messageIds;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException when the argument is not a Continuation.
        Continuation continuation = (Continuation) obj;
        ChatDao repository = this.dao;
        List list = this.messageIds;
        // getClass() serves only as a null check on dao. ChatDao.runSelectMessages does the
        // work.
        repository.getClass();
        return ChatDao.runSelectMessages(repository, list, continuation);
    }
}
