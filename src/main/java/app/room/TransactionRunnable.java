/*
 * Runs one Room database operation per instance, picked by kind, and is handed to Room as a
 * Callable. The writes (kinds 2 and 3, and the default delete) wrap the work in begin,
 * setTransactionSuccessful and end, so a throw rolls it back. Kind 4 runs the RoomSQLiteQuery
 * passed as the argument and maps the first row. dao and argument must match the kind, because
 * every branch casts them without a check.
 */
package app.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.analytics.session.SessionConfigurationDaoImpl;
import app.analytics.session.SessionDaoImpl;
import app.database.NetworkConfigDaoImpl;
import kotlin.Unit;
import session2.SessionConfigEntity;

/**
 * Room callables of the config and session DAOs, told apart by kind:
 * 2 writes a network_config row, 3 writes a session_config row (both in a transaction),
 * 4 reads the session_config row (null when there is none; the query is kept for reruns and
 * released in finalize), 5 deletes the session with the given sessionId in a transaction.
 */
public final class TransactionRunnable implements Callable<Object> {
    public final int kind;
    public final Object dao;
    public final Object argument;

    public TransactionRunnable(int kind, Object dao, Object argument) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public Object call() {
        // Any kind other than 2, 3 or 4 falls to the default delete branch.
        switch (this.kind) {
            case 2: {
                NetworkConfigDaoImpl networkConfigDao = (NetworkConfigDaoImpl) this.dao;
                RoomDatabase database = networkConfigDao.database;
                database.beginTransaction();
                try {
                    networkConfigDao.insertionAdapter.insert(this.argument);
                    // This line runs only if insert returned normally. If insert throws,
                    // endTransaction in the finally block ends the transaction without this mark,
                    // and the insert is rolled back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 3: {
                SessionConfigurationDaoImpl sessionConfigDao = (SessionConfigurationDaoImpl) this.dao;
                RoomDatabase database = sessionConfigDao.database;
                database.beginTransaction();
                try {
                    sessionConfigDao.insertionAdapter.insert(this.argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 4: {
                SessionConfigurationDaoImpl sessionConfigDao = (SessionConfigurationDaoImpl) this.dao;
                // The query runs with no cursor copy and no cancellation signal. The argument
                // stays owned by this object, so call() can run it again.
                Cursor cursor = DBUtil.query(sessionConfigDao.database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // The column indexes are looked up before the cursor moves, so a missing
                    // column throws even when there are no rows.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int backgroundTimeoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundTimeout");
                    int activeTimeoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activeTimeout");
                    int lifetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lifetime");
                    // Only the first row is read, so any further rows are ignored; an empty result
                    // gives null.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    return new SessionConfigEntity(
                            cursor.getLong(idIndex),
                            cursor.getInt(backgroundTimeoutIndex),
                            cursor.getInt(activeTimeoutIndex),
                            cursor.getInt(lifetimeIndex));
                } finally {
                    // The cursor is closed on every path, including the empty-result return and a
                    // throw.
                    cursor.close();
                }
            }
            default: {
                SessionDaoImpl sessionDao = (SessionDaoImpl) this.dao;
                // The statement comes from the DAO's shared statement holder and must always be
                // returned. The finally block releases it after endTransaction, whether or not the
                // update succeeded.
                SupportSQLiteStatement statement = sessionDao.clearAllStatement.acquire();
                String sessionId = (String) this.argument;
                // A null sessionId is bound as NULL rather than passed to bindString.
                if (sessionId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sessionId);
                }
                RoomDatabase database = sessionDao.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    sessionDao.clearAllStatement.release(statement);
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Only kind 4 holds a RoomSQLiteQuery. It is released back to Room when this object is
        // finalized, so it stays usable for reruns until then.
        if (this.kind == 4) {
            ((RoomSQLiteQuery) this.argument).release();
        } else {
            super.finalize();
        }
    }
}
