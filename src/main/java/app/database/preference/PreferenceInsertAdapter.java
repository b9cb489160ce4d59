/*
 * Binds an entity's fields onto the INSERT OR REPLACE statement that createQuery returns for the
 * same kind. EntityInsertionAdapter compiles the query and calls bind for each inserted entity, so
 * the bind positions must match the column order of that query exactly. Adding or reordering a
 * column means changing both methods together.
 */
package app.database.preference;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.prefs.Preference;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

import session2.SessionConfigEntity;
import session2.SessionEntity;

// kind selects the table: 0 preference, 1 session_config, otherwise session.
public final class PreferenceInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction; an entity of a different type than the kind expects fails with a
     * ClassCastException in bind.
     */
    public final int kind;

    public PreferenceInsertAdapter(AnalyticsDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Positions are 1-based and follow the column list in createQuery, so position 1 is the
        // first column named there.
        switch (this.kind) {
            case 0:
                Preference preference = (Preference) entity;
                statement.bindLong(1, preference.id);
                String installId = preference.installId;
                // A null installId is bound as SQL NULL, because bindString does not accept null.
                if (installId == null) {
                    statement.bindNull(2);
                    return;
                }
                statement.bindString(2, installId);
                return;
            case 1:
                SessionConfigEntity sessionConfig = (SessionConfigEntity) entity;
                statement.bindLong(1, sessionConfig.id);
                statement.bindLong(2, sessionConfig.backgroundTimeout);
                statement.bindLong(3, sessionConfig.activeTimeout);
                statement.bindLong(4, sessionConfig.lifetime);
                return;
            default:
                SessionEntity session = (SessionEntity) entity;
                String sessionId = session.sessionId;
                if (sessionId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sessionId);
                }
                statement.bindLong(2, session.sessionIndex);
                statement.bindLong(3, session.backgroundTimeStart);
                statement.bindLong(4, session.backgroundTimeout);
                statement.bindLong(5, session.backgroundCount);
                // Booleans are stored as integers, so true is bound as 1 and false as 0.
                statement.bindLong(6, (long) ((session.isForeground ? 1 : 0)));
                statement.bindLong(7, session.sessionCountActionForCurrentSession);
                statement.bindLong(8, session.sessionCountForDevice);
                statement.bindLong(9, session.eventIndexInSession);
                statement.bindLong(10, (long) ((session.isActive ? 1 : 0)));
                statement.bindLong(11, session.sessionActiveTime);
                statement.bindLong(12, session.sessionActiveTimeout);
                statement.bindLong(13, session.startTimestamp);
                statement.bindLong(14, session.lifetime);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE makes inserting a preference whose id already exists overwrite that
                // row rather than fail.
                return "INSERT OR REPLACE INTO `preference` (`id`,`installId`) VALUES (?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `session_config` (`id`,`backgroundTimeout`,`activeTimeout`,`lifetime`) VALUES (?,?,?,?)";
            default:
                // nullif(?, 0) stores NULL whenever the bound sessionIndex is 0, so a session with
                // sessionIndex 0 is written with NULL in that column, while 7 is stored as 7.
                return "INSERT OR REPLACE INTO `session` (`sessionId`,`sessionIndex`,`backgroundTimeStart`,`backgroundTimeout`,`backgroundCount`,`isForeground`,`sessionCountActionForCurrentSession`,`sessionCountForDevice`,`eventIndexInSession`,`isActive`,`sessionActiveTime`,`sessionActiveTimeout`,`startTimestamp`,`lifetime`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
