package app.message.dao;

import java.util.ArrayList;
import java.util.List;

public final class MessageListMapper implements yh.l_2 {
    public final ChatDao dao;

    public final List messageIds;

    public MessageListMapper(ChatDao chatDao, ArrayList arrayList) {
        dao = chatDao;
        messageIds = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        qh.d_2 continuation = (qh.d_2) obj;
        ChatDao repository = this.dao;
        List list = this.messageIds;
        // getClass() throws NullPointerException if dao is null. All real work is delegated to
        // BatchProcessor.dropUnresolved.
        repository.getClass();
        return BatchProcessor.dropUnresolved(repository, list, continuation);
    }
}
