/*
 * Runs a prepared Room query on the database held by a NetworkConfigDaoImpl and turns the first
 * row of the network_config result into a NetworkConfiguration, or returns null when the cursor
 * has no row. The kind field decides who frees the statement. Kind 0 closes only the cursor on
 * each call and leaves the statement to be released in finalize. Any other kind releases the
 * statement as soon as its single run ends. NetworkConfigDaoImpl builds kind 1 for one-shot reads
 * and kind 0 for the observed flow.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import networkconfig.NetworkConfiguration;

import java.util.concurrent.Callable;


import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.publicapi.config.model.BatchSize;

public final class ConfigQuery implements Callable {
    /**
     * Chooses the lifetime rule for query: 0 keeps it across calls, and any other value releases
     * it after one call.
     */
    public final int kind;
    /**
     * Held by this object once passed in, and released either at the end of call or in finalize,
     * depending on kind.
     */
    public final RoomSQLiteQuery query;
    public final NetworkConfigDaoImpl self;

    public ConfigQuery(NetworkConfigDaoImpl self, RoomSQLiteQuery query, int kind) {
        super();
        this.kind = kind;
        this.self = self;
        this.query = query;
    }

    @Override
    public Object call() {
        int queryKind = this.kind;
        // Holds the errorBatchSize text. It stays null when that column is null, so
        // BatchSizeConverter.c then receives null.
        Object result = null;
        RoomSQLiteQuery statement = this.query;
        NetworkConfigDaoImpl networkConfigDao = this.self;
        AnalyticsDatabase analyticsDatabase;
        // Both paths read the same ten columns the same way. They differ only in whether the
        // statement is released in the finally block.
        switch (queryKind) {
            case 0: {
                analyticsDatabase = networkConfigDao.database;
                Cursor cursor = DBUtil.query(analyticsDatabase, statement, false);
                try {
                    NetworkConfiguration networkConfig = null;
                    // Each lookup throws if its column is missing from the result, so a schema
                    // lacking any of these names fails before a row is read.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "endPoint");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "flowId");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "batchSize");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "forcedBatchSize");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "errorBatchSize");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "forceBatchSizeEventsLimit");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "minErrorsInCache");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "countRequest");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "networkTrafficEnabled");
                    // An empty table leaves moveToFirst false, and null is returned. The query's
                    // LIMIT 1 means there is at most one row.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(columnIndex);
                        // Nullable text columns are checked with isNull first, so a SQL NULL maps
                        // to a Java null.
                        String endPoint = cursor.isNull(columnIndex1) ? null : cursor.getString(columnIndex1);
                        String flowId = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String batchSizeStr = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        BatchSize batchSize = BatchSizeConverter.c(batchSizeStr);
                        BatchSize forcedBatchSize = BatchSizeConverter.c(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
                        if (!cursor.isNull(columnIndex5)) {
                            result = cursor.getString(columnIndex5);
                        }
                        BatchSize errorBatchSize = BatchSizeConverter.c(((String)result));
                        int forceBatchSizeEventsLimit = cursor.getInt(columnIndex6);
                        int minErrorsInCache = cursor.getInt(columnIndex7);
                        int countRequest = cursor.getInt(columnIndex8);
                        // The flag is stored as an integer: any nonzero value such as 1 reads as
                        // true, and 0 reads as false.
                        boolean networkTrafficEnabled = cursor.getInt(columnIndex9) != 0;
                        networkConfig = new NetworkConfiguration(id, endPoint, flowId, batchSize, forcedBatchSize, errorBatchSize, forceBatchSizeEventsLimit, minErrorsInCache, countRequest, networkTrafficEnabled);
                    }
                    return networkConfig;
                } finally {
                    cursor.close();
                }
            }
            default:
                break;
        }
        // Reached for every kind other than 0.
        analyticsDatabase = networkConfigDao.database;
        Cursor cursor = DBUtil.query(analyticsDatabase, statement, false);
        try {
            NetworkConfiguration networkConfig = null;
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "endPoint");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "flowId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "batchSize");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "forcedBatchSize");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "errorBatchSize");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "forceBatchSizeEventsLimit");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "minErrorsInCache");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "countRequest");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "networkTrafficEnabled");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnIndex);
                String endPoint = cursor.isNull(columnIndex1) ? null : cursor.getString(columnIndex1);
                String flowId = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String batchSizeStr = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                BatchSize batchSize = BatchSizeConverter.c(batchSizeStr);
                BatchSize forcedBatchSize = BatchSizeConverter.c(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
                if (!cursor.isNull(columnIndex5)) {
                    result = cursor.getString(columnIndex5);
                }
                BatchSize errorBatchSize = BatchSizeConverter.c(((String)result));
                int forceBatchSizeEventsLimit = cursor.getInt(columnIndex6);
                int minErrorsInCache = cursor.getInt(columnIndex7);
                int countRequest = cursor.getInt(columnIndex8);
                boolean networkTrafficEnabled = cursor.getInt(columnIndex9) != 0;
                networkConfig = new NetworkConfiguration(id, endPoint, flowId, batchSize, forcedBatchSize, errorBatchSize, forceBatchSizeEventsLimit, minErrorsInCache, countRequest, networkTrafficEnabled);
            }
            return networkConfig;
        } finally {
            cursor.close();
            // The statement goes back to Room after this one use, so an instance of this kind must
            // not be called twice.
            statement.release();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Kind 0 never released its statement in call, so it does so here when the object is
        // collected.
        switch (this.kind) {
            case 0:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
