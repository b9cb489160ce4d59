/*
 * A Callable run by CoroutinesRoom that executes a query the DAO acquired and maps the cursor to a
 * result. Kind 0 serves the preference Flow, which calls it again on every table change, so it
 * only closes the cursor and leaves the query to be released in finalize. Other kinds read a
 * single integer and release the query after their first run, so such a task must be called only
 * once.
 */
package app.database.preference;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.prefs.Preference;

import java.util.concurrent.Callable;

// kind 0 reads the preference row, any other kind reads a single integer.
public final class PreferenceReadTask implements Callable {
    public final PreferenceDaoImpl dao;
    public final int kind;
    /**
     * Owned by this task; once released it goes back to Room's pool and must not be run again.
     */
    public final RoomSQLiteQuery statement;

    public PreferenceReadTask(PreferenceDaoImpl dao, RoomSQLiteQuery query, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.statement = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery statement = this.statement;
        PreferenceDaoImpl preferenceDaoImpl = this.dao;
        switch (this.kind) {
            case 0:
                Cursor cursor = DBUtil.query(preferenceDaoImpl.database, statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int installIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "installId");
                    Object preference = null;
                    // An empty preference table produces no first row, and the task returns null.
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
                    return preference;
                } finally {
                    // Only the cursor is closed here, because the Flow needs the same query for
                    // its next run.
                    cursor.close();
                }
            default:
                Cursor countCursor = DBUtil.query(preferenceDaoImpl.database, statement, false);
                try {
                    Object count = null;
                    // For COUNT(*) there is always one row, so three stored rows give Integer 3;
                    // the null check covers a query that yields SQL NULL.
                    if (countCursor.moveToFirst()) {
                        if (countCursor.isNull(0)) {
                            count = null;
                        } else {
                            count = Integer.valueOf(countCursor.getInt(0));
                        }
                    }
                    return count;
                } finally {
                    countCursor.close();
                    // Releasing here ends the query's life, which is why count tasks are
                    // single-use.
                    statement.release();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // For kind 0 the query is released only when the task is garbage collected, because call
        // never releases it; other kinds already released it in call.
        switch (this.kind) {
            case 0:
                statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
