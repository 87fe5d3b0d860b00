package app.message.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class MessageListMapper implements Function1 {
    public final ChatDao dao;

    public final List messageIds;

    public MessageListMapper(ChatDao chatDao, ArrayList arrayList) {
        dao = chatDao;
        messageIds = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        ChatDao repository = this.dao;
        List list = this.messageIds;
        // getClass() throws NullPointerException if dao is null. All real work is delegated to
        // ChatDao.dropUnresolved.
        repository.getClass();
        return ChatDao.dropUnresolved(repository, list, continuation);
    }
}
