package app.message.dao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListTransaction implements Callable {
    public final ChatDao dao;

    public final List items;

    public InsertListTransaction(ChatDao chatDao, ArrayList arrayList) {
        dao = chatDao;
        items = arrayList;
    }

    @Override
    public final Object call() {
        // endTransaction() runs in finally, so it follows beginTransaction() even if insert or
        // setTransactionSuccessful throws. setTransactionSuccessful runs only after insert
        // returns.
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
