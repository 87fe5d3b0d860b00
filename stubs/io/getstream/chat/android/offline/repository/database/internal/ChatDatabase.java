// Stand-in for Stream offline's Room database (ChatDatabase), which is not served here: the message store's tables, written by hand as no Room processor runs in this build.
package io.getstream.chat.android.offline.repository.database.internal;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class ChatDatabase extends RoomDatabase {

    /**
     * Only the message store's tables exist here; Stream's offline database also has tables for
     * channels, queries and sync state.
     */
    static final String[] TABLES = {"stream_chat_message", "stream_chat_attachment", "stream_chat_reaction", "stream_chat_user", "stream_chat_thread_participant", "stream_chat_thread"};

    /**
     * Opens the store in memory (a null name) or in the named file, as Room's builder would.
     */
    public static ChatDatabase open(Context context, String name) {
        ChatDatabase database = new ChatDatabase();
        database.init(new DatabaseConfiguration(context, name, new FrameworkSQLiteOpenHelperFactory(), new RoomDatabase.MigrationContainer(), null, true, RoomDatabase.JournalMode.TRUNCATE, ArchTaskExecutor.getIOThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor(), false, false, false, null));
        return database;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_message` (`id` TEXT NOT NULL, `cid` TEXT NOT NULL, `userId` TEXT NOT NULL, `text` TEXT NOT NULL, `html` TEXT NOT NULL, `type` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `createdAt` INTEGER, `createdLocallyAt` INTEGER, `updatedAt` INTEGER, `updatedLocallyAt` INTEGER, `deletedAt` INTEGER, `mentionedUsersId` TEXT NOT NULL, `reactionCounts` TEXT NOT NULL, `reactionScores` TEXT NOT NULL, `parentId` TEXT, `command` TEXT, `shadowed` INTEGER NOT NULL, `showInChannel` INTEGER NOT NULL, `silent` INTEGER NOT NULL, `extraData` TEXT NOT NULL, `replyToId` TEXT, `pinned` INTEGER NOT NULL, `pinnedAt` INTEGER, `pinExpires` INTEGER, `pinnedByUserId` TEXT, `threadParticipantsIds` TEXT NOT NULL, `channel_infocid` TEXT, `channel_infoid` TEXT, `channel_infotype` TEXT, `channel_infomemberCount` INTEGER, `channel_infoname` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_attachment` (`messageId` TEXT NOT NULL, `type` TEXT, `url` TEXT NOT NULL, PRIMARY KEY(`messageId`, `url`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_reaction` (`messageId` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` TEXT NOT NULL, `score` INTEGER NOT NULL, PRIMARY KEY(`messageId`, `userId`, `type`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_user` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_thread_participant` (`userId` TEXT NOT NULL, `threadId` TEXT NOT NULL, PRIMARY KEY(`userId`, `threadId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_thread` (`messageId` TEXT NOT NULL, `threadLastActiveAt` INTEGER, PRIMARY KEY(`messageId`))");
            }

            // Upgrading does nothing in this stub, and onOpen skips Room's schema identity check;
            // Room's generated helper runs a migration or fails when none is found.
            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
