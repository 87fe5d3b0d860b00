package app.message.dao;

import java.util.concurrent.Callable;

public final class InsertTwoStringsCall implements Callable {
    public final ChatDao dao;

    public final String threadId;

    public final String userId;

    /**
     * Argument order differs from field order: the first string is userId and binds slot 1, the
     * second is threadId and binds slot 2.
     */
    public InsertTwoStringsCall(ChatDao chatDao, String str, String str2) {
        dao = chatDao;
        userId = str;
        threadId = str2;
    }

    @Override
    public final Object call() {
        m4.e_2 acquire = dao.insertTwoStringsStatement.a();
        String str = userId;
        if (str == null) {
            acquire.u1(1);
        } else {
            acquire.M(1, str);
        }
        String str2 = threadId;
        if (str2 == null) {
            acquire.u1(2);
        } else {
            acquire.M(2, str2);
        }
        // Binding happens before c(). In finally, l() runs before the statement is handed back,
        // whether or not X or p throws.
        dao.database.c();
        try {
            acquire.X();
            dao.database.p();
            return mh.o_2.a;
        } finally {
            dao.database.l();
            dao.insertTwoStringsStatement.c(acquire);
        }
    }
}
