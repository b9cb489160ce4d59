/*
 * A Callable run by CoroutinesRoom that does one preference write inside an explicit transaction
 * and returns Unit. Kind 0 inserts through the DAO's insert adapter, and any other kind updates
 * through its update adapter.
 */
package app.database.preference;

import androidx.room.RoomDatabase;

import app.prefs.Preference;

import java.util.concurrent.Callable;

import kotlin.Unit;

// kind 0 inserts the preference, any other kind updates it.
public final class PreferenceWriteTask implements Callable {
    public final PreferenceDaoImpl dao;
    public final int kind;
    public final Preference entity;

    public PreferenceWriteTask(PreferenceDaoImpl dao, Preference preference, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.entity = preference;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Preference entity = this.entity;
        PreferenceDaoImpl dao = this.dao;
        switch (kind) {
            case 0:
                RoomDatabase insertDatabase = dao.database;
                // If the write throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back.
                insertDatabase.beginTransaction();
                try {
                    dao.insertionAdapter.insert(entity);
                    insertDatabase.setTransactionSuccessful();
                    // The break still runs the finally block, so the transaction ends before the
                    // switch exits.
                    break;
                } finally {
                    insertDatabase.endTransaction();
                }
            default:
                RoomDatabase updateDatabase = dao.database;
                updateDatabase.beginTransaction();
                try {
                    dao.updateAdapter.handle(entity);
                    updateDatabase.setTransactionSuccessful();
                    break;
                } finally {
                    updateDatabase.endTransaction();
                }
        }
        // Unit is returned because the suspend callers produce no value.
        return unit;
    }
}
