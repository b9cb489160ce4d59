/*
 * Reads and writes the emitter config row through Room. getConfig runs the query once and suspends
 * until it returns, and getConfigFlow re-runs the same query whenever emitter_config changes.
 * update writes the row inside a transaction. Both readers go through readConfig, which maps the
 * first row to the entity or falls back to the defaults.
 */
package emitterconfig;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import entity.EmitterConfig;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.emitter.dao.EmitterConfigDao;
import ru.telvolin.analytics.sdk.publicapi.config.model.IdleTimeout;

/**
 * Room access to the single-row emitter_config table. An empty table reads as the default config,
 * so getConfig and getConfigFlow never give null. idleTimeout is stored by name.
 */
public final class EmitterConfigDaoImpl implements EmitterConfigDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor. Because the statement is INSERT OR REPLACE, writing a row
     * whose id already exists replaces that row instead of adding a second one.
     */
    public final EntityInsertionAdapter<EmitterConfig> insertionAdapter;

    public EmitterConfigDaoImpl(AnalyticsDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EmitterConfig>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `emitter_config` (`id`,`idleTimeout`,`sendRetryTimeout`,`sendRetryTimeoutMax`,`eventStorageLimit`,`errorsStorageLimit`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EmitterConfig entity) {
                statement.bindLong(1, entity.id);
                // The enum is stored by name, so renaming an IdleTimeout constant leaves older
                // rows unreadable.
                statement.bindString(2, entity.idleTimeout.name());
                statement.bindLong(3, entity.sendRetryTimeout);
                statement.bindLong(4, entity.sendRetryTimeoutMax);
                statement.bindLong(5, entity.eventStorageLimit);
                statement.bindLong(6, entity.errorsStorageLimit);
            }
        };
    }

    @Override
    public Object getConfig(Continuation<? super EmitterConfig> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM emitter_config LIMIT 1", 0);
        // false means no transaction is opened. The CancellationSignal lets Room abort the query
        // if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<EmitterConfig>() {
            @Override
            public EmitterConfig call() {
                try {
                    return readConfig(_statement);
                } finally {
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<EmitterConfig> getConfigFlow() {
        // Unlike getConfig, this statement lives as long as the flow and is released only in
        // finalize, because every change to emitter_config re-runs the same query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM emitter_config LIMIT 1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"emitter_config"}, new Callable<EmitterConfig>() {
            @Override
            public EmitterConfig call() {
                return readConfig(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object update(final EmitterConfig newConfig, Continuation<? super Unit> continuation) {
        // true marks this call as a write, so Room runs it on its transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The explicit transaction makes the replace atomic. Without
                // setTransactionSuccessful before endTransaction, the insert would be rolled back.
                EmitterConfigDaoImpl.this.database.beginTransaction();
                try {
                    EmitterConfigDaoImpl.this.insertionAdapter.insert(newConfig);
                    EmitterConfigDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EmitterConfigDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    private EmitterConfig readConfig(RoomSQLiteQuery statement) {
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // The column indices are looked up before moveToFirst, so a missing column throws even
            // when the table is empty.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idleTimeoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idleTimeout");
            int sendRetryTimeoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendRetryTimeout");
            int sendRetryTimeoutMaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendRetryTimeoutMax");
            int eventStorageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventStorageLimit");
            int errorsStorageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorsStorageLimit");
            // An empty table yields a new default EmitterConfig, with sendRetryTimeout 30 and
            // sendRetryTimeoutMax 7200 for example, instead of null.
            if (!cursor.moveToFirst()) {
                return new EmitterConfig();
            }
            return new EmitterConfig(
                    cursor.getLong(idIndex),
                    IdleTimeout.valueOf(cursor.getString(idleTimeoutIndex)),
                    cursor.getLong(sendRetryTimeoutIndex),
                    cursor.getLong(sendRetryTimeoutMaxIndex),
                    cursor.getInt(eventStorageLimitIndex),
                    cursor.getInt(errorsStorageLimitIndex));
        } finally {
            cursor.close();
        }
    }
}
