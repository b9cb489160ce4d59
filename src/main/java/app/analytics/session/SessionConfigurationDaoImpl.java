package app.analytics.session;

import androidx.room.RoomSQLiteQuery;

import app.database.preference.PreferenceInsertAdapter;

import tasks.TransactionRunnable;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.session.data.dao.SessionConfigurationDao;

import session2.SessionConfigEntity;

import x8.g_2;

public final class SessionConfigurationDaoImpl implements SessionConfigurationDao {
    public final AnalyticsDatabase database;
    public final PreferenceInsertAdapter insertionAdapter;

    @Override
    public final g_2 getSessionConfigurationFlow() {
        // Built on each call with no bind arguments; LIMIT 1 means at most one row is read.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.u(0, "SELECT * FROM session_config LIMIT 1");
        return t6.a_2.s(this.database, new String[]{"session_config"}, new TransactionRunnable(4, this, acquire));
    }

    @Override
    public final Object updateSessionConfiguration(final SessionConfigEntity sessionConfigEntity, final c8.e_2 continuation) {
        final TransactionRunnable callable = new TransactionRunnable(3, this, sessionConfigEntity);
        return t6.a_2.w(this.database, callable, continuation);
    }

    public SessionConfigurationDaoImpl(final AnalyticsDatabase database) {
        this.database = database;
        // The insertion adapter is bound to the same database the queries use.
        this.insertionAdapter = new PreferenceInsertAdapter(database, 1);
    }
}
