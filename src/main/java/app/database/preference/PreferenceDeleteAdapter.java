/*
 * Supplies a reusable DELETE statement chosen by kind; this DAO builds it with kind 0, which
 * empties the preference table.
 */
package app.database.preference;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class PreferenceDeleteAdapter extends SharedSQLiteStatement {
    public final int kind;

    public PreferenceDeleteAdapter(AnalyticsDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 1 expects one sessionId bind argument, and any kind other than 0, 1 or 2 deletes
        // the inactive sessions.
        switch (this.kind) {
            case 0:
                return "DELETE FROM preference";
            case 1:
                return "DELETE FROM session WHERE sessionId = ?";
            case 2:
                return "DELETE FROM session";
            default:
                return "DELETE FROM session WHERE isActive = 0";
        }
    }
}
