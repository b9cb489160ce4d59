/*
 * Implements Room data access for the common_events table and turns each call into SQL on one
 * database. Writes run through CoroutinesRoom.execute inside an explicit transaction, using either
 * the entity adapters or shared fixed statements that are acquired and released around each run.
 * One-shot reads take a pooled query, map cursor rows to CommonEvent and release the query in
 * finally. Flow reads keep one bound query and rerun it whenever Room reports that common_events
 * changed, releasing it when the Callable is finalized. Each row decodes its event blob with
 * AnalyticsEventCodec and reads is_sending as true for any nonzero value.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.analytics.proto.AnalyticsEventCodec;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.analytics.EventEnvelope;
import storage.CommonEvent;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class CommonEventDaoImpl implements CommonEventDao {
    public final AnalyticsEventCodec converter = new AnalyticsEventCodec();
    /**
     * The Room database that every statement, query and transaction below runs against; all
     * adapters and statements are built over this same instance.
     */
    public final RoomDatabase database;
    /**
     * Writes a whole CommonEvent row; only insert uses it, and insert returns the row id it
     * reports.
     */
    public final EventInsertAdapter insertAdapter;
    public final EventDeleteAdapter deleteAdapter;
    public final EventUpdateAdapter updateAdapter;
    /**
     * Each SharedSQLiteStatement here is reused across calls: acquire hands out a compiled
     * statement and release gives it back, so every method that acquires one releases it in
     * finally, after ending its transaction.
     */
    public final EventDeleteByIdStatement deleteByIdStatement;
    public final ResetSendingStatusStatement resetSendingStatusStatement;
    public final DeleteSmallestIdStatement deleteSmallestIdStatement;
    public final ClearEventsStatement clearEventsStatement;

    // Entry point used by the transaction block of insertEventWithLimit
    public static Object callInsertEventWithLimit(CommonEventDaoImpl dao, CommonEvent event, int limit, Continuation<? super Unit> continuation) {
        // Passes the transaction's continuation through, so the default body suspends inside the
        // transaction that withTransaction started.
        return dao.insertEventWithLimitDefault(event, limit, continuation);
    }

    /**
     * Runs the body that CommonEventDao declares for insertEventWithLimit through the DefaultImpls
     * class Kotlin generates for interface methods with bodies, with this DAO as the receiver, so
     * its DAO calls come back to the methods here.
     */
    private Object insertEventWithLimitDefault(CommonEvent event, int limit, Continuation<? super Unit> continuation) {
        return CommonEventDao.DefaultImpls.insertEventWithLimit(this, event, limit, continuation);
    }

    /**
     * Builds each adapter and statement once over the given database; they live as long as the
     * DAO, so their compiled statements are reused across calls.
     */
    public CommonEventDaoImpl(AnalyticsDatabase database) {
        this.database = database;
        this.insertAdapter = new EventInsertAdapter(this, database);
        this.deleteAdapter = new EventDeleteAdapter(database);
        this.updateAdapter = new EventUpdateAdapter(this, database);
        this.deleteByIdStatement = new EventDeleteByIdStatement(database);
        this.resetSendingStatusStatement = new ResetSendingStatusStatement(database);
        this.deleteSmallestIdStatement = new DeleteSmallestIdStatement(database);
        this.clearEventsStatement = new ClearEventsStatement(database);
    }

    /**
     * Deletes every row in one write transaction; the true argument has Room run the callable as a
     * transactional write, and Unit is returned once the delete commits.
     */
    @Override
    public Object clearAllEvents(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = CommonEventDaoImpl.this.clearEventsStatement.acquire();
                // The statement is acquired before the transaction begins and released only after
                // it ends, so no other call gets the same compiled statement mid-run.
                CommonEventDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without setTransactionSuccessful, endTransaction rolls back; an exception
                    // from executeUpdateDelete skips this line, so a failed delete leaves the
                    // table unchanged.
                    CommonEventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommonEventDaoImpl.this.database.endTransaction();
                    CommonEventDaoImpl.this.clearEventsStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes the single row with the lowest id, e.g. ids 4, 7 and 9 lose 4; on an empty table
     * MIN(id) is NULL, id = NULL matches nothing, and nothing is deleted.
     */
    @Override
    public Object deleteEventWithSmallestId(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = CommonEventDaoImpl.this.deleteSmallestIdStatement.acquire();
                CommonEventDaoImpl.this.database.beginTransaction();
                try {
                    // The affected-row count is discarded, so callers can't tell whether a row
                    // existed.
                    statement.executeUpdateDelete();
                    CommonEventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommonEventDaoImpl.this.database.endTransaction();
                    CommonEventDaoImpl.this.deleteSmallestIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Loads every row at once; an empty table gives an empty list, not null.
     */
    @Override
    public Object getAllEvents(Continuation<? super List<CommonEvent>> continuation) {
        // One-shot pooled query with no bind arguments, released in finally once the cursor is
        // closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM common_events", 0);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<CommonEvent>>() {
            @Override
            public List<CommonEvent> call() throws Exception {
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    // Column positions are resolved by name once, before the loop; a missing
                    // column throws IllegalArgumentException instead of reading the wrong column.
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    // Sized from the cursor's row count, so the list need not grow while filling.
                    ArrayList<CommonEvent> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL event column is passed to the codec as null rather than skipped.
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long id = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        // is_sending is stored as an integer: 0 reads as false and any other
                        // value, e.g. 1 or 2, reads as true.
                        boolean isSending = true;
                        if (cursor.getInt(isSendingIndex) == 0) {
                            isSending = false;
                        }
                        result.add(new CommonEvent(event, id, attemptNumber, isSending));
                    }
                    return result;
                } finally {
                    // The cursor closes before the pooled query goes back to the pool.
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Emits the full list when collected and again each time Room's invalidation tracker sees a
     * write to common_events.
     */
    @Override
    public Flow<List<CommonEvent>> getAllEventsFlow() {
        // Acquired once per flow and reused for every rerun, so the finally below does not release
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM common_events", 0);
        // The table array names what Room watches; a write to any other table does not trigger a
        // new emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"common_events"}, new Callable<List<CommonEvent>>() {
            @Override
            public List<CommonEvent> call() throws Exception {
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    ArrayList<CommonEvent> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long id = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        boolean isSending = true;
                        if (cursor.getInt(isSendingIndex) == 0) {
                            isSending = false;
                        }
                        result.add(new CommonEvent(event, id, attemptNumber, isSending));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed per run; the query stays bound for the next
                    // emission.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts all rows; COUNT(*) always yields one row, so an empty table gives 0.
     */
    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Boxed so that a missing or NULL value comes back as null.
                Integer ret = null;
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    // ret stays null only if the cursor has no first row or the value is NULL.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        ret = Integer.valueOf(cursor.getInt(0));
                    }
                    return ret;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reruns the count after every write to common_events, e.g. 3, then 4 after an insert.
     */
    @Override
    public Flow<Integer> getCountFlow() {
        // Held for the flow's life and released in finalize, as in getAllEventsFlow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"common_events"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer ret = null;
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        ret = Integer.valueOf(cursor.getInt(0));
                    }
                    return ret;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up one row by id and returns null if no row has that id.
     */
    @Override
    public Object getEventById(final long eventId, Continuation<? super CommonEvent> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM common_events WHERE id =?", 1);
        // The id is bound before the coroutine runs, so the query is complete by the time the
        // callable executes.
        _statement.bindLong(1, eventId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<CommonEvent>() {
            @Override
            public CommonEvent call() throws Exception {
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    CommonEvent result = null;
                    // Only the first row is read; moveToFirst is false when nothing matched, which
                    // leaves result null.
                    if (cursor.moveToFirst()) {
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long id = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        boolean isSending = true;
                        if (cursor.getInt(isSendingIndex) == 0) {
                            isSending = false;
                        }
                        result = new CommonEvent(event, id, attemptNumber, isSending);
                    }
                    return result;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Watches one id: emits the row, and emits null whenever it is absent, e.g. after
     * removeEventById deletes it.
     */
    @Override
    public Flow<CommonEvent> getEventByIdFlow(final long eventId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM common_events WHERE id =?", 1);
        _statement.bindLong(1, eventId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"common_events"}, new Callable<CommonEvent>() {
            @Override
            public CommonEvent call() throws Exception {
                boolean isSending;
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    CommonEvent result = null;
                    if (cursor.moveToFirst()) {
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long id = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        // The same mapping as the other readers, written as if/else: nonzero is
                        // true.
                        if (cursor.getInt(isSendingIndex) != 0) {
                            isSending = true;
                        } else {
                            isSending = false;
                        }
                        result = new CommonEvent(event, id, attemptNumber, isSending);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Pages with LIMIT/OFFSET: offset 20 and limit 10 skip 20 rows and return up to the next 10,
     * rerun on each table change.
     */
    @Override
    public Flow<List<CommonEvent>> getEventsByOffsetFlow(final int offset, final int limit) {
        // In SQLite a negative LIMIT has no upper bound, so limit -1 returns every row after the
        // offset.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM common_events LIMIT ? OFFSET ?", 2);
        // Bind order follows the SQL text: limit is parameter 1 and offset parameter 2, the
        // reverse of the method's argument order.
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"common_events"}, new Callable<List<CommonEvent>>() {
            @Override
            public List<CommonEvent> call() throws Exception {
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    ArrayList<CommonEvent> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long id = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        boolean isSending = true;
                        if (cursor.getInt(isSendingIndex) == 0) {
                            isSending = false;
                        }
                        result.add(new CommonEvent(event, id, attemptNumber, isSending));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts rows whose is_sending is exactly 0; rows holding 1 or any other nonzero value are
     * left out.
     */
    @Override
    public Object getNotSentEventsCount(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events WHERE is_sending = 0", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer ret = null;
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        ret = Integer.valueOf(cursor.getInt(0));
                    }
                    return ret;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reruns on any write to common_events, so flipping is_sending through update or
     * resetSendingStatus also triggers a new count.
     */
    @Override
    public Flow<Integer> getNotSentEventsCountFlow() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events WHERE is_sending = 0", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"common_events"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer ret = null;
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        ret = Integer.valueOf(cursor.getInt(0));
                    }
                    return ret;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns up to limit unsent rows, lowest id first: with unsent ids 5, 2 and 9 and limit 2, it
     * returns 2 then 5.
     */
    @Override
    public Object getNotSentEventsPageLimit(final int limit, Continuation<? super List<CommonEvent>> continuation) {
        // ORDER BY id ASC makes the page deterministic, taking the oldest ids first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM common_events WHERE is_sending = 0 ORDER BY id ASC LIMIT ?", 1);
        _statement.bindLong(1, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<CommonEvent>>() {
            @Override
            public List<CommonEvent> call() throws Exception {
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    ArrayList<CommonEvent> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long id = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        boolean isSending = true;
                        if (cursor.getInt(isSendingIndex) == 0) {
                            isSending = false;
                        }
                        result.add(new CommonEvent(event, id, attemptNumber, isSending));
                    }
                    return result;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Live version of the page: it is recomputed after each write, so rows marked as sending drop
     * out and later unsent rows move in.
     */
    @Override
    public Flow<List<CommonEvent>> getNotSentEventsPageLimitFlow(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM common_events WHERE is_sending = 0 ORDER BY id ASC LIMIT ?", 1);
        _statement.bindLong(1, limit);
        // The bound limit is reused for every rerun; a different limit needs a new flow.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"common_events"}, new Callable<List<CommonEvent>>() {
            @Override
            public List<CommonEvent> call() throws Exception {
                Cursor cursor = DBUtil.query(CommonEventDaoImpl.this.database, _statement, false);
                try {
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
                    int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                    ArrayList<CommonEvent> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                        EventEnvelope event = AnalyticsEventCodec.deserialize(bytes);
                        long id = cursor.getLong(idIndex);
                        long attemptNumber = cursor.getLong(attemptNumberIndex);
                        boolean isSending = true;
                        if (cursor.getInt(isSendingIndex) == 0) {
                            isSending = false;
                        }
                        result.add(new CommonEvent(event, id, attemptNumber, isSending));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes one row and returns the row id that insertAndReturnId reports; an id of 0 is bound as
     * NULL by the adapter's SQL.
     */
    @Override
    public Object insert(final CommonEvent commonEvent, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                CommonEventDaoImpl.this.database.beginTransaction();
                try {
                    // Runs inside the transaction begun above; a failure skips
                    // setTransactionSuccessful, so nothing is written.
                    long insertedId = CommonEventDaoImpl.this.insertAdapter.insertAndReturnId(commonEvent);
                    CommonEventDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(insertedId);
                } finally {
                    CommonEventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default body inside one Room transaction through withTransaction, so
     * the DAO calls it makes commit or roll back together.
     */
    @Override
    public Object insertEventWithLimit(final CommonEvent commonEvent, final int limit, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database,
                transactionContinuation -> callInsertEventWithLimit(this, commonEvent, limit, transactionContinuation),
                continuation);
    }

    /**
     * Deletes the row whose id matches the entity's id; the entity's other fields are ignored, and
     * an unknown id deletes nothing.
     */
    @Override
    public Object remove(final CommonEvent commonEvent, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CommonEventDaoImpl.this.database.beginTransaction();
                try {
                    // handle binds entity.id and executes the adapter's DELETE; its affected-row
                    // count is not used.
                    CommonEventDaoImpl.this.deleteAdapter.handle(commonEvent);
                    CommonEventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommonEventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Like remove, but keyed by a raw id instead of an entity.
     */
    @Override
    public Object removeEventById(final long eventId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = CommonEventDaoImpl.this.deleteByIdStatement.acquire();
                // Parameter 1 is the WHERE id placeholder; binding right after acquire makes the
                // statement complete before it runs.
                statement.bindLong(1, eventId);
                CommonEventDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    CommonEventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommonEventDaoImpl.this.database.endTransaction();
                    CommonEventDaoImpl.this.deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Marks every row whose is_sending is 1 as not sending, so the not-sent queries pick those
     * rows up again.
     */
    @Override
    public Object resetSendingStatus(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = CommonEventDaoImpl.this.resetSendingStatusStatement.acquire();
                CommonEventDaoImpl.this.database.beginTransaction();
                try {
                    // Touches only rows currently marked 1; if there are none, the transaction
                    // still succeeds and nothing changes.
                    statement.executeUpdateDelete();
                    CommonEventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommonEventDaoImpl.this.database.endTransaction();
                    CommonEventDaoImpl.this.resetSendingStatusStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Rewrites the row matching the entity's id with all four columns; if no row matches, nothing
     * changes and no row is inserted.
     */
    @Override
    public Object update(final CommonEvent commonEvent, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CommonEventDaoImpl.this.database.beginTransaction();
                try {
                    // handle binds all five parameters through EventUpdateAdapter.bind and runs
                    // the UPDATE once.
                    CommonEventDaoImpl.this.updateAdapter.handle(commonEvent);
                    CommonEventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommonEventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
