package app.message.dao;

import java.util.ArrayList;
import java.util.List;

public final class ChannelListMapper implements yh.l_2 {
    public final ChatDao dao;

    public final List cids;

    public ChannelListMapper(ChatDao chatDao, ArrayList arrayList) {
        dao = chatDao;
        cids = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        qh.d_2 continuation = (qh.d_2) obj;
        ChatDao repository = this.dao;
        List list = this.cids;
        // getClass() only forces a NullPointerException when dao is null. BatchProcessor does the
        // loading.
        repository.getClass();
        return BatchProcessor.loadTypes(repository, list, continuation);
    }
}
