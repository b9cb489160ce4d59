/*
 * Gives Room-backed access to the one-row preference table, sending each operation either straight
 * to a cursor or through a Callable that CoroutinesRoom runs. Inserts and updates share
 * PreferenceWriteTask and differ only by its kind, while the flow and the count share
 * PreferenceReadTask and differ the same way. The constructor builds all three adapters once with
 * kind 0, which points them at the preference table, and the tasks reach them through this DAO's
 * public fields. Only getPreference blocks the calling thread; every other method returns a
 * suspend result or a Flow.
 */
package app.database.preference;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.prefs.Preference;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.preferences.dao.PreferenceDao;

public final class PreferenceDaoImpl implements PreferenceDao {
    public final AnalyticsDatabase database;
    public final PreferenceDeleteAdapter deleteAdapter;
    public final PreferenceInsertAdapter insertionAdapter;
    public final PreferenceUpdateAdapter updateAdapter;

    public PreferenceDaoImpl(AnalyticsDatabase database) {
        super();
        this.database = database;
        // Kind 0 makes every adapter build preference statements, so these must stay at 0 for this
        // DAO to write the right table.
        this.insertionAdapter = new PreferenceInsertAdapter(database, 0);
        this.updateAdapter = new PreferenceUpdateAdapter(database, 0);
        this.deleteAdapter = new PreferenceDeleteAdapter(database, 0);
    }

    @Override
    public final Object addPreference(Preference preference, Continuation continuation) {
        PreferenceWriteTask writeTask = new PreferenceWriteTask(this, preference, 0);
        // Passing true runs the write task inside a transaction, and the result comes back through
        // the continuation.
        return CoroutinesRoom.execute(this.database, true, writeTask, continuation);
    }

    @Override
    public final Object clearAllPreferences(Continuation continuation) {
        PreferenceClearTask clearTask = new PreferenceClearTask(this, 1);
        return CoroutinesRoom.execute(this.database, true, clearTask, continuation);
    }

    @Override
    public final Object getCountPreferences(Continuation continuation) {
        // The second argument is the number of bind arguments, which is 0 because the SQL has no
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM preference", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Kind 1 makes the task read one integer column and release the query after its single
        // run.
        PreferenceReadTask readTask = new PreferenceReadTask(this, query, 1);
        // Passing false skips the transaction for this read, and the cancellation signal lets the
        // query be stopped if the caller is cancelled.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, readTask, continuation);
    }

    @Override
    public final Preference getPreference() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM preference LIMIT 1", 0);
        RoomDatabase roomDatabase = this.database;
        // This read blocks the caller, so the check throws if a suspending transaction is in
        // progress rather than blocking inside it.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int installIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "installId");
            Object preference = null;
            // On an empty table the cursor has no first row, and the method returns null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String installId;
                if (cursor.isNull(installIdIndex)) {
                    installId = null;
                } else {
                    installId = cursor.getString(installIdIndex);
                }
                preference = new Preference(installId, id);
            }
            return (Preference) preference;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when a column lookup
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Flow getPreferenceFlow() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM preference LIMIT 1", 0);
        String[] tables = new String[]{"preference"};
        // Kind 0 keeps the query alive between runs because the Flow re-executes it each time the
        // table changes.
        PreferenceReadTask readTask = new PreferenceReadTask(this, query, 0);
        // The tables array names the tables whose changes make the Flow run the query again and
        // emit a new Preference or null.
        return CoroutinesRoom.createFlow(this.database, false, tables, readTask);
    }

    @Override
    public final Object updatePreference(Preference preference, Continuation continuation) {
        // Kind 1 routes the same write task to the update adapter instead of the insert adapter.
        PreferenceWriteTask writeTask = new PreferenceWriteTask(this, preference, 1);
        return CoroutinesRoom.execute(this.database, true, writeTask, continuation);
    }
}
