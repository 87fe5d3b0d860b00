/*
 * Runs one insert through the DAO's shared insertThreadParticipantStatement inside a database
 * transaction. call binds the two strings captured by the constructor, executes the insert and
 * returns Unit.INSTANCE.
 */
package app.message.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertTwoStringsCall implements Callable {
    public final ChatDao dao;

    public final String threadId;

    public final String userId;

    public InsertTwoStringsCall(ChatDao chatDao, String str, String str2) {
        dao = chatDao;
        // The first constructor argument is stored in userId and bound to slot 1. The second is
        // stored in threadId and bound to slot 2.
        userId = str;
        threadId = str2;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = dao.insertThreadParticipantStatement.acquire();
        String str = userId;
        // A null value is bound with bindNull instead of bindString, so either id may be null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        String str2 = threadId;
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        // Binding happens before beginTransaction(). In finally, endTransaction() runs before the statement is handed back,
        // whether or not executeInsert or setTransactionSuccessful throws.
        dao.database.beginTransaction();
        try {
            acquire.executeInsert();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.insertThreadParticipantStatement.release(acquire);
        }
    }
}
