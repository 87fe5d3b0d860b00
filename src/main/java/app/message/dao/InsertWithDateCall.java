package app.message.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import converter.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class InsertWithDateCall implements Callable {
    public final ChatDao dao;

    public final String messageId;

    public final Date threadLastActiveAt;

    public InsertWithDateCall(ChatDao chatDao, String str, Date date) {
        dao = chatDao;
        messageId = str;
        threadLastActiveAt = date;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = dao.insertThreadStatement.acquire();
        String str = messageId;
        // A null id goes through bindNull and a non-null one through bindString, both at slot 1.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        DateConverter converter = dao.dateConverter;
        Date date = threadLastActiveAt;
        converter.getClass();
        Long timestamp = DateConverter.dateToTimestamp(date);
        // When the converter returns null, slot 2 takes the bindNull path just like a null id.
        if (timestamp == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindLong(2, timestamp);
        }
        // Both slots are set before beginTransaction(). The finally block calls endTransaction() first and then hands the
        // statement back through release(acquire), even when executeInsert or setTransactionSuccessful throws.
        dao.database.beginTransaction();
        try {
            acquire.executeInsert();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.insertThreadStatement.release(acquire);
        }
    }
}
