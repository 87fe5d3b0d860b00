package app.message.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ChannelListMapper implements Function1 {
    public final ChatDao dao;

    public final List cids;

    public ChannelListMapper(ChatDao chatDao, ArrayList arrayList) {
        dao = chatDao;
        cids = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        ChatDao repository = this.dao;
        List list = this.cids;
        // getClass() only forces a NullPointerException when dao is null. BatchProcessor does the
        // loading.
        repository.getClass();
        return ChatDao.loadTypes(repository, list, continuation);
    }
}
