package app.analytics.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import l1.i_2;

import z7.h_2;

/**
 * Kind 0 runs removeNotActiveStatement; any other value runs removeSessionStatement, each inside
 * its own transaction.
 */
public final class TransactionTask implements Callable {
    public final int kind;
    public final SessionDaoImpl dao;

    public TransactionTask(SessionDaoImpl dao, int i) {
        this.kind = i;
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        h_2 unit = h_2.a;
        int  kind = this.kind;
        SessionDaoImpl dao = this.dao;
        switch (kind) {
            case 0:
                SharedSQLiteStatement statement = dao.removeNotActiveStatement;
                i_2 acquire = statement.acquire();
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    acquire.v();
                    // Without this call, endTransaction rolls the statement's changes back.
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    // Runs even when execution throws, so the transaction is always closed and the
                    // shared statement released.
                    database.endTransaction();
                    statement.release(acquire);
                }
            default:
                SharedSQLiteStatement statement2 = dao.removeSessionStatement;
                i_2 acquire2 = statement2.acquire();
                RoomDatabase database2 = dao.database;
                database2.beginTransaction();
        try {
                    acquire2.v();
                    database2.setTransactionSuccessful();
                    return unit;
                } finally {
                    database2.endTransaction();
                    statement2.release(acquire2);
                }
        }
    }
}
