/*
 * Adapts a ChatDao and a message list into a Kotlin one-argument function. invoke takes the
 * coroutine Continuation and hands it, with both captured values, to ChatDao.runInsertWithExtras,
 * then returns what that call returns.
 */
package app.message.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ChannelListMapper implements Function1 {
    public final ChatDao dao;

    public final List messages;

    public ChannelListMapper(ChatDao chatDao, ArrayList arrayList) {
        dao = chatDao;
        messages = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException when the argument is not a Continuation.
        Continuation continuation = (Continuation) obj;
        ChatDao repository = this.dao;
        List list = this.messages;
        // getClass() only forces a NullPointerException when dao is null. BatchProcessor does the
        // writing.
        repository.getClass();
        return ChatDao.runInsertWithExtras(repository, list, continuation);
    }
}
