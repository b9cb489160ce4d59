/*
 * Runs one of two prepared UPDATE or DELETE statements owned by SessionDaoImpl as a Callable,
 * chosen by the kind given at construction. Each branch acquires the shared statement, executes it
 * inside a database transaction, and then ends the transaction and releases the statement in
 * finally, even when execution throws. The result is always Unit.
 */
package app.analytics.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class TransactionTask implements Callable {
    public final int kind;
    public final SessionDaoImpl dao;

    public TransactionTask(SessionDaoImpl dao, int i) {
        this.kind = i;
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int  kind = this.kind;
        SessionDaoImpl dao = this.dao;
        // Only 0 selects the inactive-session removal; any other value, not just 1, runs
        // removeSessionStatement.
        switch (kind) {
            case 0:
                SharedSQLiteStatement statement = dao.removeNotActiveStatement;
                SupportSQLiteStatement acquire = statement.acquire();
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Reached only if execution did not throw; without this mark, endTransaction
                    // rolls the work back.
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                    // Releasing in finally hands the shared statement back even on failure, so
                    // later calls can acquire it again.
                    statement.release(acquire);
                }
            default:
                SharedSQLiteStatement statement2 = dao.removeSessionStatement;
                SupportSQLiteStatement acquire2 = statement2.acquire();
                RoomDatabase database2 = dao.database;
                database2.beginTransaction();
        try {
                    acquire2.executeUpdateDelete();
                    database2.setTransactionSuccessful();
                    return unit;
                } finally {
                    database2.endTransaction();
                    statement2.release(acquire2);
                }
        }
    }
}
