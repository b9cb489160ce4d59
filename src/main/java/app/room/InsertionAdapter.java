/*
 * Room insertion adapter for NetworkConfiguration rows. createQuery supplies the statement, and
 * bind fills its ten placeholders from one entity. Room's insert(...) then runs them together, as
 * TransactionRunnable kind 2 does inside a transaction.
 */
package app.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.NetworkConfigDaoImpl;
import networkconfig.NetworkConfiguration;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

/**
 * INSERT OR REPLACE of the network_config row (kind 10); the batch sizes go through the DAO's
 * BatchSize converter and are stored by name.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<Object> {
    public final NetworkConfigDaoImpl dao;
    public final int kind;

    public InsertionAdapter(NetworkConfigDaoImpl dao, AnalyticsDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `network_config` (`id`,`endPoint`,`flowId`,`batchSize`,`forcedBatchSize`,`errorBatchSize`,`forceBatchSizeEventsLimit`,`minErrorsInCache`,`countRequest`,`networkTrafficEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity is cast without a check, so passing anything other than a
        // NetworkConfiguration throws ClassCastException before any value is bound.
        NetworkConfiguration config = (NetworkConfiguration) entity;
        // Because the query is INSERT OR REPLACE, a row with an existing id is replaced rather
        // than rejected.
        statement.bindLong(1, config.id);
        // endPoint is the only value here given a null branch, and it is stored as SQL NULL.
        if (config.endPoint == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, config.endPoint);
        }
        statement.bindString(3, config.flowId);
        // Placeholders 4 to 6 take text, not numbers: each batch size is bound as the string the
        // dao's cache field returns for it.
        statement.bindString(4, this.dao.cache.a(config.batchSize));
        statement.bindString(5, this.dao.cache.a(config.forcedBatchSize));
        statement.bindString(6, this.dao.cache.a(config.errorBatchSize));
        statement.bindLong(7, config.forceBatchSizeEventsLimit);
        statement.bindLong(8, config.minErrorsInCache);
        statement.bindLong(9, config.countRequest);
        // SQLite has no boolean type, so the switch is stored as 1 for true and 0 for false.
        statement.bindLong(10, config.networkTrafficEnabled ? 1L : 0L);
    }
}
