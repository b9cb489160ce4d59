/*
 * Implements the error-event DAO on Room: each read maps error_events rows to ErrorEvent objects
 * by column name, decoding the event blob through AnalyticsEventCodec, and each write runs inside
 * a database transaction. One-shot operations go through CoroutinesRoom.execute and resume the
 * given Continuation, while the Flow methods use CoroutinesRoom.createFlow, which reruns their
 * query whenever error_events changes. Write statements are built once in the constructor and
 * shared; each call acquires one, runs it and releases it. The is_sending flag links
 * resetSendingStatus to getNotSent and getNotSentCountFlow, which only see rows where it is 0.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.analytics.EventEnvelope;
import app.analytics.proto.AnalyticsEventCodec;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.emitter.model.ErrorEvent;
import androidx.room.RoomDatabaseKt;

public final class ErrorEventDaoImpl implements ErrorEventDao {
    public final AnalyticsEventCodec codec = new AnalyticsEventCodec();
    public final RoomDatabase database;
    public final ErrorEventInsertionAdapter insertionAdapter;
    public final ErrorEventUpdateAdapter updateAdapter;
    /**
     * Compiled once and shared by all calls; each call acquires its statement, runs it, and
     * releases it in a finally block after the transaction ends, so the next call can reuse it
     * even when the previous one threw.
     */
    public final ResetSendingStatusQuery resetSendingStatusQuery;
    public final DeleteSmallestIdQuery deleteSmallestIdQuery;
    public final DeleteByIdQuery deleteByIdQuery;
    public final DeleteAllQuery deleteAllQuery;

    // Entry point for the transaction block: runs the interface's default insertWithLimit.
    public static Object insertWithLimitDefault(ErrorEventDaoImpl dao, ErrorEvent event, int limit, Continuation<? super Long> continuation) {
        return dao.callDefaultInsertWithLimit(event, limit, continuation);
    }

    /**
     * Passes this DAO as the receiver of the interface's default insertWithLimit body, so that
     * body runs against this implementation inside the transaction opened by insertWithLimit.
     */
    private Object callDefaultInsertWithLimit(ErrorEvent event, int limit, Continuation<? super Long> continuation) {
        return ErrorEventDao.DefaultImpls.insertWithLimit(this, event, limit, continuation);
    }

    /**
     * Every adapter and shared statement is bound to the same database instance that the query
     * methods read from, so writes through them invalidate the Flows created below.
     */
    public ErrorEventDaoImpl(AnalyticsDatabase database) {
        this.database = database;
        insertionAdapter = new ErrorEventInsertionAdapter(this, database);
        updateAdapter = new ErrorEventUpdateAdapter(this, database);
        resetSendingStatusQuery = new ResetSendingStatusQuery(database);
        deleteSmallestIdQuery = new DeleteSmallestIdQuery(database);
        deleteByIdQuery = new DeleteByIdQuery(database);
        deleteAllQuery = new DeleteAllQuery(database);
    }

    @Override
    public final Object clearAllErrors(Continuation<? super Unit> continuation) {
        // The true flag makes Room run the block in its transaction context; the explicit begin
        // and end below still wrap the statement so it commits only if executeUpdateDelete returns
        // normally.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // Acquired before the transaction begins and released only after it ends;
                // releasing earlier would let another call rebind the shared statement while this
                // one still uses it.
                SupportSQLiteStatement statement = deleteAllQuery.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without this call endTransaction rolls the delete back, so an exception
                    // thrown by the delete leaves the table unchanged.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteWithSmallestId(Continuation<? super Unit> continuation) {
        // Removes at most one row, the one with the lowest id; on an empty table nothing is
        // deleted and the call still completes with Unit.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                SupportSQLiteStatement statement = deleteSmallestIdQuery.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteSmallestIdQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Flow getAllFlow() {
        // The query object lives as long as the Flow and is reused on every rerun, so it is
        // released in finalize rather than after each call, unlike the one-shot reads.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM error_events", 0);
        // Listing error_events makes Room rerun the callable and emit a fresh list after any write
        // to that table, such as insert, update or any of the deletes here.
        return CoroutinesRoom.createFlow(database, false, new String[]{"error_events"}, new Callable<List<ErrorEvent>>() {
            @Override
            public final List<ErrorEvent> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false);
                ArrayList<ErrorEvent> list;
                try {
                    // Column indexes are looked up by name on each run; getColumnIndexOrThrow
                    // fails the call if a column is absent instead of reading the wrong one.
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    // Sized to the cursor's row count so the list does not grow while rows are
                    // added; an empty table yields an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL event column is handed to the codec as a null array rather than
                        // read as a blob.
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long id = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        // Any non-zero stored value counts as sending; the adapters in this
                        // package only ever store 1 or 0.
                        boolean isSending = cursor.getInt(isSendingIndex) != 0;
                        list.add(new ErrorEvent(event, id, attemptNumber, isSending));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final Object getById(long id, Continuation<? super ErrorEvent> continuation) {
        // A one-shot read, so the query is released in the finally block right after its cursor
        // closes, unlike the Flow variant below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM error_events WHERE id =?", 1);
        query.bindLong(1, id);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<ErrorEvent>() {
            @Override
            public final ErrorEvent call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false);
                ErrorEvent result;
                try {
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    result = null;
                    // Only the first row is read; an id that matches no row leaves result null,
                    // which is what the caller receives.
                    if (cursor.moveToFirst()) {
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long eventId = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        boolean isSending = cursor.getInt(isSendingIndex) != 0;
                        result = new ErrorEvent(event, eventId, attemptNumber, isSending);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Flow getByIdFlow(long id) {
        // The id is bound once when the Flow is built, so every rerun looks up the same row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM error_events WHERE id =?", 1);
        query.bindLong(1, id);
        // Emits null while no row has this id and emits the row again after each write to
        // error_events, including writes to other rows.
        return CoroutinesRoom.createFlow(database, false, new String[]{"error_events"}, new Callable<ErrorEvent>() {
            @Override
            public final ErrorEvent call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false);
                ErrorEvent result;
                try {
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    result = null;
                    if (cursor.moveToFirst()) {
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long eventId = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        boolean isSending = cursor.getInt(isSendingIndex) != 0;
                        result = new ErrorEvent(event, eventId, attemptNumber, isSending);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final Flow getByOffsetFlow(int offset, int limit) {
        // Limit is bound to the first placeholder and offset to the second, following their order
        // in the SQL; for example, offset 20 and limit 10 skip twenty rows and return at most ten.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM error_events LIMIT ? OFFSET ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        return CoroutinesRoom.createFlow(database, false, new String[]{"error_events"}, new Callable<List<ErrorEvent>>() {
            @Override
            public final List<ErrorEvent> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false);
                ArrayList<ErrorEvent> list;
                try {
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long id = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        boolean isSending = cursor.getInt(isSendingIndex) != 0;
                        list.add(new ErrorEvent(event, id, attemptNumber, isSending));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final Object getCount(Continuation<? super Integer> continuation) {
        // COUNT(*) always yields exactly one row, so an empty table gives 0 rather than null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<Integer>() {
            @Override
            public final Integer call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // Null is returned only when the cursor has no first row or its value is NULL;
                    // otherwise the count is boxed, e.g. 3 for three stored events.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow getCountFlow() {
        // Same count as getCount but recomputed and emitted after every write to error_events; the
        // query is released in finalize because each rerun reuses it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"error_events"}, new Callable<Integer>() {
            @Override
            public final Integer call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final Object getNotSent(Continuation<? super List<ErrorEvent>> continuation) {
        // Returns only rows not marked as sending, in ascending id order, so the lowest id comes
        // first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM error_events WHERE is_sending = 0 ORDER BY id ASC", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<ErrorEvent>>() {
            @Override
            public final List<ErrorEvent> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false);
                ArrayList<ErrorEvent> list;
                try {
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    // An empty result, for example when every row has is_sending = 1, gives an
                    // empty list rather than null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long id = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        boolean isSending = cursor.getInt(isSendingIndex) != 0;
                        list.add(new ErrorEvent(event, id, attemptNumber, isSending));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public final Flow getNotSentCountFlow() {
        // Counts rows with is_sending = 0 and emits a new value whenever error_events changes, so
        // it reacts both to new inserts and to resetSendingStatus.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events WHERE is_sending = 0", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"error_events"}, new Callable<Integer>() {
            @Override
            public final Integer call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final Object insert(final ErrorEvent event, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public final Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns the row id reported for the inserted row; because the statement is
                    // INSERT OR REPLACE, an event whose id already exists replaces that row
                    // instead of failing.
                    long insertAndReturnId = insertionAdapter.insertAndReturnId(event);
                    database.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertWithLimit(ErrorEvent event, int limit, Continuation<? super Long> continuation) {
        // withTransaction runs the lambda in a suspending transaction, so all database work done
        // by the default insertWithLimit commits or rolls back together; the lambda gets the
        // transaction's continuation, not the caller's.
        return RoomDatabaseKt.withTransaction(database, transactionContinuation -> insertWithLimitDefault(this, event, limit, transactionContinuation), continuation);
    }

    @Override
    public final Object removeById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                SupportSQLiteStatement statement = deleteByIdQuery.acquire();
                // The id is bound before the transaction starts; the binding stays on the shared
                // statement until it is released below.
                statement.bindLong(1, id);
                database.beginTransaction();
                try {
                    // Deletes at most the one row with this id; an unknown id deletes nothing and
                    // the call still returns Unit.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByIdQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object resetSendingStatus(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                SupportSQLiteStatement statement = resetSendingStatusQuery.acquire();
                database.beginTransaction();
                try {
                    // Affects only rows where is_sending is 1; afterwards those rows are returned
                    // again by getNotSent and counted by getNotSentCountFlow.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    resetSendingStatusQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object update(final ErrorEvent event, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle runs the UPDATE OR REPLACE keyed on the event's own id; an event
                    // whose id has no row changes nothing.
                    updateAdapter.handle(event);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
