/*
 * Exposes the single stored session configuration row as a Room flow and writes a new
 * configuration inside a Room transaction. Reads and writes both go through the AnalyticsDatabase
 * given to the constructor, and the flow re-runs its query whenever Room reports a change to
 * session_config.
 */
package app.analytics.session;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.database.preference.PreferenceInsertAdapter;

import app.room.TransactionRunnable;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.session.data.dao.SessionConfigurationDao;

import session2.SessionConfigEntity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SessionConfigurationDaoImpl implements SessionConfigurationDao {
    public final AnalyticsDatabase database;
    public final PreferenceInsertAdapter insertionAdapter;

    @Override
    public final Flow getSessionConfigurationFlow() {
        // LIMIT 1 caps each result at one row, and the query has zero bind arguments, so it can be
        // re-run unchanged on every emission.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session_config LIMIT 1", 0);
        // false means the read is not wrapped in a transaction; the table array is what Room
        // watches to decide when to re-run the runnable and emit again.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"session_config"}, new TransactionRunnable(4, this, acquire));
    }

    @Override
    public final Object updateSessionConfiguration(final SessionConfigEntity sessionConfigEntity, final Continuation continuation) {
        final TransactionRunnable callable = new TransactionRunnable(3, this, sessionConfigEntity);
        // true makes Room run the callable inside a transaction; the call suspends through the
        // continuation and returns either the result or the coroutine suspended marker.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    public SessionConfigurationDaoImpl(final AnalyticsDatabase database) {
        this.database = database;
        this.insertionAdapter = new PreferenceInsertAdapter(database, 1);
    }
}
