package app.database.preference;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.database.preference.PreferenceDaoImpl;
import kotlin.Unit;

/**
 * Room callable of PreferenceDaoImpl. Kind 1 clears the preference
 * table through the DAO's delete statement, in a transaction.
 */
public final class PreferenceClearTask implements Callable<Object> {
    public final PreferenceDaoImpl dao;
    public final int kind;

    public PreferenceClearTask(PreferenceDaoImpl dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            this.dao.deleteAdapter.release(statement);
        }
    }
}
