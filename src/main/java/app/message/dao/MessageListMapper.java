/*
 * Wraps a ChatDao and a list of messages as a Kotlin Function1. invoke casts its argument to a
 * Continuation and returns the result of ChatDao.runUpsertMessages, called with the captured dao
 * and list.
 */
package app.message.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class MessageListMapper implements Function1 {
    public final ChatDao dao;

    public final List messages;

    public MessageListMapper(ChatDao chatDao, ArrayList arrayList) {
        dao = chatDao;
        messages = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException when the argument is not a Continuation.
        Continuation continuation = (Continuation) obj;
        ChatDao repository = this.dao;
        List list = this.messages;
        // getClass() throws NullPointerException if dao is null. All real work is delegated to
        // ChatDao.runUpsertMessages.
        repository.getClass();
        return ChatDao.runUpsertMessages(repository, list, continuation);
    }
}
