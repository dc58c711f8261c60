/*
 * Reads and writes news-source rows, each holding a news id, a source number and a publish time,
 * on a Room database. Each of the five suspending methods wraps its work in a Callable handed to
 * CoroutinesRoom.execute, which suspends the caller until the result is ready and returns it
 * through the continuation. Writes go through adapters and a shared statement that are created
 * once in the constructor and reused for every call. Every Callable begins its own transaction and
 * ends it in a finally block, so changes stick only when setTransactionSuccessful has run, and any
 * exception rolls them back.
 */
package com.bp.tracker.db.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NewsSourceDao_Impl implements NewsSourceDao {
    /**
     * The one database shared by all adapters and methods; every transaction below is opened and
     * closed on it.
     */
    private final RoomDatabase __db;
    /**
     * Used only by insertOrUpdate, which also needs the row ids produced by the insert.
     */
    private final EntityInsertionAdapter<NewsSourceEntity> __insertionAdapterOfNewsSourceEntity;
    /**
     * Used only by insert; its bind matches the adapter above, so any difference between the two
     * lies in the SQL each one returns.
     */
    private final EntityInsertionAdapter<NewsSourceEntity> __insertionAdapterOfNewsSourceEntity_1;
    private final EntityDeletionOrUpdateAdapter<NewsSourceEntity> __updateAdapterOfNewsSourceEntity;
    /**
     * One compiled statement reused across clearList calls; each use must acquire it and release
     * it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearList;

    public NewsSourceDao_Impl(@NonNull RoomDatabase roomDatabase) {
        super();
        this.__db = roomDatabase;
        this.__insertionAdapterOfNewsSourceEntity = new EntityInsertionAdapter<NewsSourceEntity>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return StringDecoder.h("", "");
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull NewsSourceEntity newsSourceEntity) {
                // Placeholders 1 to 3 take news id, source and publish time in that order, so the
                // statement text must list its columns to match.
                supportSQLiteStatement.bindLong(1, newsSourceEntity.getNewsId());
                supportSQLiteStatement.bindLong(2, newsSourceEntity.getSource());
                supportSQLiteStatement.bindLong(3, newsSourceEntity.getPublishTime());
            }
        };
        this.__insertionAdapterOfNewsSourceEntity_1 = new EntityInsertionAdapter<NewsSourceEntity>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return StringDecoder.h("", "");
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull NewsSourceEntity newsSourceEntity) {
                supportSQLiteStatement.bindLong(1, newsSourceEntity.getNewsId());
                supportSQLiteStatement.bindLong(2, newsSourceEntity.getSource());
                supportSQLiteStatement.bindLong(3, newsSourceEntity.getPublishTime());
            }
        };
        this.__updateAdapterOfNewsSourceEntity = new EntityDeletionOrUpdateAdapter<NewsSourceEntity>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return StringDecoder.h("", "");
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull NewsSourceEntity newsSourceEntity) {
                supportSQLiteStatement.bindLong(1, newsSourceEntity.getNewsId());
                supportSQLiteStatement.bindLong(2, newsSourceEntity.getSource());
                supportSQLiteStatement.bindLong(3, newsSourceEntity.getPublishTime());
                // Placeholders 4 and 5 repeat the news id and source after the three values, so
                // this statement needs five placeholders in exactly this order.
                supportSQLiteStatement.bindLong(4, newsSourceEntity.getNewsId());
                supportSQLiteStatement.bindLong(5, newsSourceEntity.getSource());
            }
        };
        this.__preparedStmtOfClearList = new SharedSQLiteStatement(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                StringDecoder.h("", "");
                return StringDecoder.h("", "");
            }
        };
    }

    /**
     * An empty list means the DAO needs no type converters; every value bound here is a plain long
     * or int.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override 
    public Object clearList(final int source, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released in the
                // outer finally, so it goes back for reuse even when execution throws.
                SupportSQLiteStatement statement = NewsSourceDao_Impl.this.__preparedStmtOfClearList.acquire();
                // Only one placeholder is bound; e.g. clearList(2) runs the statement with
                // placeholder 1 set to 2, and the count of affected rows is discarded.
                statement.bindLong(1, source);
                try {
                    NewsSourceDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        NewsSourceDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        NewsSourceDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    NewsSourceDao_Impl.this.__preparedStmtOfClearList.release(statement);
                }
            }
        }, continuation);
    }

    @Override 
    public Object insert(final NewsSourceEntity[] entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                NewsSourceDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole array is written inside one transaction, so a failure on any
                    // entity also rolls back the ones before it; no ids are returned.
                    NewsSourceDao_Impl.this.__insertionAdapterOfNewsSourceEntity_1.insert(entities);
                    NewsSourceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NewsSourceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override 
    public Object insertOrUpdate(final NewsSourceEntity[] entities, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                NewsSourceDao_Impl.this.__db.beginTransaction();
                try {
                    // The returned ids follow the order of the array, one per entity; an empty
                    // array yields an empty list.
                    List<Long> ids = NewsSourceDao_Impl.this.__insertionAdapterOfNewsSourceEntity.insertAndReturnIdsList(entities);
                    NewsSourceDao_Impl.this.__db.setTransactionSuccessful();
                    return ids;
                } finally {
                    NewsSourceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override 
    public Object query(long newsId, int source, Continuation<? super NewsSourceEntity> continuation) {
        // Both parameters are bound here on the calling thread before the query is scheduled; e.g.
        // query(42, 3) sets placeholder 1 to 42 and placeholder 2 to 3.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.h("", "") + StringDecoder.h("", ""), 2);
        statement.bindLong(1, newsId);
        statement.bindLong(2, source);
        // The cancellation signal lets a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new Callable<NewsSourceEntity>() {
            @Override
            @NonNull
            public NewsSourceEntity call() throws Exception {
                NewsSourceEntity newsSourceEntity = null;
                NewsSourceDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(NewsSourceDao_Impl.this.__db, statement, false, null);
                    try {
                        // Column positions are looked up by name and throw if the result lacks a
                        // column, so the select list must contain all three.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.h("", ""));
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.h("", ""));
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.h("", ""));
                        // Only the first row is read; when no row matches, the method returns
                        // null.
                        if (cursor.moveToFirst()) {
                            newsSourceEntity = new NewsSourceEntity(cursor.getLong(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3));
                        }
                        NewsSourceDao_Impl.this.__db.setTransactionSuccessful();
                        return newsSourceEntity;
                    } finally {
                        cursor.close();
                        // The query object goes back to Room's pool after this single use, so each
                        // call to query acquires a fresh one.
                        statement.release();
                    }
                } finally {
                    NewsSourceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override 
    public Object update(final NewsSourceEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                NewsSourceDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns how many rows changed, but that count is dropped, so an
                    // entity that matches no row completes without error.
                    NewsSourceDao_Impl.this.__updateAdapterOfNewsSourceEntity.handle(entity);
                    NewsSourceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NewsSourceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
