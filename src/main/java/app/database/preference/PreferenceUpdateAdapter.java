/*
 * Binds an entity's fields onto the UPDATE OR ABORT statement that createQuery returns for the
 * same kind, including the key for its WHERE clause. EntityDeletionOrUpdateAdapter.handle calls
 * bind and runs the statement, so the bind positions must line up with the SET list followed by
 * the WHERE placeholder. The key is bound twice, once as a new value and once to find the row.
 */
package app.database.preference;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.prefs.Preference;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

import session2.SessionEntity;

// kind selects the table: 0 preference, otherwise session.
public final class PreferenceUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Set once in the constructor; both bind and createQuery switch on it, so they always pick the
     * same table.
     */
    public final int kind;

    public PreferenceUpdateAdapter(AnalyticsDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                Preference preference = (Preference) entity;
                // Position 1 sets the id column, and position 3 below matches the WHERE clause.
                statement.bindLong(1, preference.id);
                String installId = preference.installId;
                if (installId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, installId);
                }
                // The id goes in again as the WHERE key; for id 5 the statement is SET id = 5 ...
                // WHERE id = 5, so the row keeps its id.
                statement.bindLong(3, preference.id);
                return;
            default:
                SessionEntity session = (SessionEntity) entity;
                String sessionId = session.sessionId;
                if (sessionId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sessionId);
                }
                // Held in a local because it is bound twice, as the new value at position 2 and as
                // the WHERE key at position 15.
                long sessionIndex = session.sessionIndex;
                statement.bindLong(2, sessionIndex);
                statement.bindLong(3, session.backgroundTimeStart);
                statement.bindLong(4, session.backgroundTimeout);
                statement.bindLong(5, session.backgroundCount);
                statement.bindLong(6, (long) ((session.isForeground ? 1 : 0)));
                statement.bindLong(7, session.sessionCountActionForCurrentSession);
                statement.bindLong(8, session.sessionCountForDevice);
                statement.bindLong(9, session.eventIndexInSession);
                statement.bindLong(10, (long) ((session.isActive ? 1 : 0)));
                statement.bindLong(11, session.sessionActiveTime);
                statement.bindLong(12, session.sessionActiveTimeout);
                statement.bindLong(13, session.startTimestamp);
                statement.bindLong(14, session.lifetime);
                // Position 15 is the WHERE placeholder, which picks the row by its current
                // sessionIndex.
                statement.bindLong(15, sessionIndex);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes a constraint violation throw and undo this statement, while an id
                // with no matching row updates nothing and raises no error.
                return "UPDATE OR ABORT `preference` SET `id` = ?,`installId` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `session` SET `sessionId` = ?,`sessionIndex` = ?,`backgroundTimeStart` = ?,`backgroundTimeout` = ?,`backgroundCount` = ?,`isForeground` = ?,`sessionCountActionForCurrentSession` = ?,`sessionCountForDevice` = ?,`eventIndexInSession` = ?,`isActive` = ?,`sessionActiveTime` = ?,`sessionActiveTimeout` = ?,`startTimestamp` = ?,`lifetime` = ? WHERE `sessionIndex` = ?";
        }
    }
}
