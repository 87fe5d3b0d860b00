package app.message.dao;

import java.util.List;

public final class ReactionListMapper implements yh.l_2 {
    public final ChatDao dao;

    public final List messageIds;

    public ReactionListMapper(ChatDao chatDao, List messageIds) {
        dao = chatDao;
        this.messageIds = messageIds;
    }

    @Override
    public final Object invoke(Object obj) {
        qh.d_2 continuation = (qh.d_2) obj;
        ChatDao repository = this.dao;
        List list = this.messageIds;
        // getClass() serves only as a null check on dao. BatchProcessor.flattenLists does the
        // work.
        repository.getClass();
        return BatchProcessor.flattenLists(repository, list, continuation);
    }
}
