/*
 * Implements NetworkConfigDao on top of an AnalyticsDatabase using Room's coroutine helpers. Each
 * read acquires a fresh SELECT for the first network_config row and hands it to a ConfigQuery,
 * either as a suspending call or as a Flow. Writes run a TransactionRunnable inside a database
 * transaction.
 */
package app.database;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import networkconfig.NetworkConfiguration;
import app.room.InsertionAdapter;
import app.room.TransactionRunnable;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.network.database.dao.NetworkConfigDao;

public final class NetworkConfigDaoImpl implements NetworkConfigDao {
    public final BatchSizeConverter cache;
    public final AnalyticsDatabase database;
    public final InsertionAdapter insertionAdapter;

    public NetworkConfigDaoImpl(AnalyticsDatabase database) {
        super();
        this.cache = new BatchSizeConverter(16);
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 10);
    }

    @Override
    public Object getConfig(Continuation continuation) {
        // A new statement is acquired per call because kind 1 releases it when the query finishes.
        RoomSQLiteQuery statementAcquire = RoomSQLiteQuery.acquire("SELECT * FROM network_config LIMIT 1", 0);
        return CoroutinesRoom.execute(
            this.database,
            false,
            new CancellationSignal(),
            new ConfigQuery(this, statementAcquire, 1),
            continuation
        );
    }

    @Override
    public Flow getConfigFlow() {
        // Kind 0 keeps this statement alive across re-runs. refs names the table whose changes
        // make the flow query again and emit a new configuration or null.
        RoomSQLiteQuery statementAcquire = RoomSQLiteQuery.acquire("SELECT * FROM network_config LIMIT 1", 0);
        String[] refs = new String[]{"network_config"};
        return CoroutinesRoom.createFlow(
            this.database,
            false,
            refs,
            new ConfigQuery(this, statementAcquire, 0)
        );
    }

    @Override
    public Object update(NetworkConfiguration config, Continuation continuation) {
        TransactionRunnable transaction = new TransactionRunnable(2, this, config);
        // The true argument makes Room wrap the runnable in a transaction.
        return CoroutinesRoom.execute(this.database, true, transaction, continuation);
    }
}
