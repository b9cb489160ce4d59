/*
 * Implements SessionDao over the session table of an AnalyticsDatabase by preparing a
 * RoomSQLiteQuery or a task object and handing it, with that one database, to CoroutinesRoom.
 * Reads run in SessionQueryCallable, whose kind number picks the cursor mapping and whether the
 * statement is released after a single run. Inserts and updates run in SessionWriteCallable, which
 * reaches the adapters through this DAO's public fields. Deletes are delegated to TransactionTask
 * and TransactionRunnable, which are also given this DAO.
 */
package app.analytics.session;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;
import app.database.preference.PreferenceDeleteAdapter;
import app.database.preference.PreferenceInsertAdapter;
import app.database.preference.PreferenceUpdateAdapter;
import kotlinx.coroutines.flow.Flow;
import app.room.TransactionRunnable;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.session.data.dao.SessionDao;

import session2.SessionEntity;

/**
 * DAO for the session table. One-shot reads and writes go through CoroutinesRoom.execute with a callable;
 * observable reads go through CoroutinesRoom.createFlow with "session" as the table.
 */
public final class SessionDaoImpl implements SessionDao {

    /**
     * Every query and write task uses this database, and the flows rerun when it reports a change
     * to the session table.
     */
    public final AnalyticsDatabase database;

    /**
     * SessionWriteCallable reads this for inserts, and updateAdapter below for updates.
     */
    public final PreferenceInsertAdapter insertAdapter;

    public final PreferenceUpdateAdapter updateAdapter;

    public final PreferenceDeleteAdapter clearAllStatement;

    public final PreferenceDeleteAdapter removeSessionStatement;

    public final PreferenceDeleteAdapter removeNotActiveStatement;

    @Override
    public final Flow getSessionById(String str) {
        // The 1 passed to acquire matches the single ? placeholder. A null id is bound as SQL NULL, and
        // sessionId = NULL matches no row, so the flow yields null for it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE sessionId =? LIMIT 1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.createFlow(database, false, new String[]{"session"}, new SessionQueryCallable(this, acquire, 7));
    }

    public SessionDaoImpl(AnalyticsDatabase analyticsDatabase) {
        this.database = analyticsDatabase;
        this.insertAdapter = new PreferenceInsertAdapter(analyticsDatabase, 2);
        this.updateAdapter = new PreferenceUpdateAdapter(analyticsDatabase, 1);
        this.clearAllStatement = new PreferenceDeleteAdapter(analyticsDatabase, 1);
        this.removeSessionStatement = new PreferenceDeleteAdapter(analyticsDatabase, 2);
        this.removeNotActiveStatement = new PreferenceDeleteAdapter(analyticsDatabase, 3);
    }

    @Override
    public final Object insertSession(SessionEntity sessionEntity, Continuation continuation) {
        // The true argument is the transaction flag of execute; kind 0 makes SessionWriteCallable
        // take the insert path.
        return CoroutinesRoom.execute(this.database, true, new SessionWriteCallable(this, sessionEntity, 0), continuation);
    }

    @Override
    public final Object updateSession(SessionEntity sessionEntity, Continuation continuation) {
        // Same path as insertSession, but any kind other than 0 makes SessionWriteCallable use
        // updateAdapter instead.
        return CoroutinesRoom.execute(this.database, true, new SessionWriteCallable(this, sessionEntity, 1), continuation);
    }

    @Override
    public final Object removeAllNotActiveSession(Continuation continuation) {
        // The work is done by TransactionTask kind 0, which gets this DAO so it can reach its
        // fields.
        TransactionTask transactionTask = new TransactionTask(this, 0);
        return CoroutinesRoom.execute(database, true, transactionTask, continuation);
    }

    @Override
    public final Object clearAllSessions(Continuation continuation) {
        TransactionTask transactionTask = new TransactionTask(this, 1);
        return CoroutinesRoom.execute(database, true, transactionTask, continuation);
    }

    @Override
    public final Object removeSessionBySessionId(String str, Continuation continuation) {
        // The id reaches the task unchanged; nothing here checks it for null.
        TransactionRunnable transactionRunnable = new TransactionRunnable(5, this, str);
        return CoroutinesRoom.execute(database, true, transactionRunnable, continuation);
    }

    @Override
    public final Flow getCountSessionsFlow() {
        // Kind 0 reruns the count on every session table change and keeps the bound statement
        // until the callable is finalized.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM session", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"session"}, new SessionQueryCallable(this, acquire, 0));
    }

    @Override
    public final Object getCountSessions(Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM session", 0);
        // Kind 1 is a one-shot count. The CancellationSignal lets cancelling the calling coroutine
        // abort the running query, and the statement is released after the single run.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new SessionQueryCallable(this, acquire, 1), continuation);
    }

    @Override
    public final Object getNewestSession(Continuation continuation) {
        // The highest sessionIndex wins whatever its isActive value; an empty table yields null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session ORDER BY sessionIndex DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new SessionQueryCallable(this, acquire, 2), continuation);
    }

    @Override
    public final Object getActiveNewestSession(Continuation continuation) {
        // Same order as getNewestSession but limited to rows with isActive = 1, so it yields null
        // when no session is active.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new SessionQueryCallable(this, acquire, 3), continuation);
    }

    @Override
    public final Flow getNewestActiveSessionFlow() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex DESC LIMIT 1", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"session"}, new SessionQueryCallable(this, acquire, 4));
    }

    @Override
    public final Object getAllActiveSessions(Continuation continuation) {
        // Rows come in ascending sessionIndex, lowest index first; with no active rows the result
        // is an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new SessionQueryCallable(this, acquire, 5), continuation);
    }

    @Override
    public final Flow getSessionsByOffset(int i, int i2) {
        // The first parameter is the offset and the second the page size, because i2 binds LIMIT
        // and i binds OFFSET. For example, getSessionsByOffset(20, 10) emits the rows at positions
        // 21 to 30 by sessionIndex.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session ORDER BY sessionIndex LIMIT ? OFFSET ?", 2);
        acquire.bindLong(1, i2);
        acquire.bindLong(2, i);
        return CoroutinesRoom.createFlow(database, false, new String[]{"session"}, new SessionQueryCallable(this, acquire, 6));
    }
}
