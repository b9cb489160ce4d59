/*
 * Stores the analytics SDK's state in seven SQLite tables: session state, session, network and
 * emitter settings, a preference row, and two queues of serialized events. createOpenHelper builds
 * the opener, whose delegate creates, drops, validates and opens the schema at version 32.
 * createInvalidationTracker registers the same seven table names so observers hear about writes to
 * them. Each DAO accessor builds its implementation lazily, once per database instance, and passes
 * this object to it as its connection source. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package ru.telvolin.analytics.sdk.datasources.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import emitterconfig.EmitterConfigDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.NetworkConfigDaoImpl;

import app.database.preference.PreferenceDaoImpl;

import ru.telvolin.analytics.sdk.emitter.dao.CommonEventDao;
import ru.telvolin.analytics.sdk.emitter.dao.CommonEventDaoImpl;
import ru.telvolin.analytics.sdk.emitter.dao.EmitterConfigDao;
import ru.telvolin.analytics.sdk.emitter.dao.ErrorEventDao;
import ru.telvolin.analytics.sdk.emitter.dao.ErrorEventDaoImpl;
import ru.telvolin.analytics.sdk.network.database.dao.NetworkConfigDao;
import ru.telvolin.analytics.sdk.preferences.dao.PreferenceDao;
import ru.telvolin.analytics.sdk.session.data.dao.SessionConfigurationDao;
import ru.telvolin.analytics.sdk.session.data.dao.SessionDao;

import app.analytics.session.SessionConfigurationDaoImpl;
import app.analytics.session.SessionDaoImpl;

/**
 * Database implementation whose public volatile fields each cache one DAO, and whose overrides
 * supply the schema, its validation, the change tracker and bulk clearing to the base database
 * class.
 */
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * Each field stays null until its accessor first runs. It is volatile so that a DAO stored
     * inside an accessor's synchronized block is seen fully built by threads that read it on the
     * unlocked fast path.
     */
    public volatile SessionDaoImpl _sessionDao;
    public volatile SessionConfigurationDaoImpl _sessionConfigurationDao;
    public volatile CommonEventDaoImpl _commonEventDao;
    public volatile ErrorEventDaoImpl _errorEventDao;
    public volatile EmitterConfigDaoImpl _emitterConfigDao;
    public volatile NetworkConfigDaoImpl _networkConfigDao;
    public volatile PreferenceDaoImpl _preferenceDao;

    /**
     * Called to obtain the helper that opens the database file; every SQL statement this database
     * runs goes through the helper returned here.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 32. The first hash must equal the one written into
        // room_master_table by createAllTables; the second is accepted as a legacy value. When a
        // file is opened and its stored hash matches neither, RoomOpenHelper refuses to open it.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(32) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs on a new file or after a destructive rebuild. IF NOT EXISTS keeps a
                // repeated run harmless. Each configuration table is keyed by an integer id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `session_config` (`id` INTEGER NOT NULL, `backgroundTimeout` INTEGER NOT NULL, `activeTimeout` INTEGER NOT NULL, `lifetime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Batch sizes here are TEXT, not INTEGER, and endPoint is the only nullable
                // column; onValidateSchema expects exactly these types and nullability.
                db.execSQL("CREATE TABLE IF NOT EXISTS `network_config` (`id` INTEGER NOT NULL, `endPoint` TEXT, `flowId` TEXT NOT NULL, `batchSize` TEXT NOT NULL, `forcedBatchSize` TEXT NOT NULL, `errorBatchSize` TEXT NOT NULL, `forceBatchSizeEventsLimit` INTEGER NOT NULL, `minErrorsInCache` INTEGER NOT NULL, `countRequest` INTEGER NOT NULL, `networkTrafficEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `emitter_config` (`id` INTEGER NOT NULL, `idleTimeout` TEXT NOT NULL, `sendRetryTimeout` INTEGER NOT NULL, `sendRetryTimeoutMax` INTEGER NOT NULL, `eventStorageLimit` INTEGER NOT NULL, `errorsStorageLimit` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // sessionIndex is an AUTOINCREMENT key. SQLite therefore never reuses the number
                // of a deleted session: with rows 1 to 3 and row 3 deleted, the next insert gets
                // 4, not 3.
                db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backgroundTimeStart` INTEGER NOT NULL, `backgroundTimeout` INTEGER NOT NULL, `backgroundCount` INTEGER NOT NULL, `isForeground` INTEGER NOT NULL, `sessionCountActionForCurrentSession` INTEGER NOT NULL, `sessionCountForDevice` INTEGER NOT NULL, `eventIndexInSession` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `sessionActiveTime` INTEGER NOT NULL, `sessionActiveTimeout` INTEGER NOT NULL, `startTimestamp` INTEGER NOT NULL, `lifetime` INTEGER NOT NULL)");
                // Both unique indexes reject a second row with the same sessionIndex or sessionId.
                // The plain index on isActive only speeds lookups by the active flag and permits
                // duplicates.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_sessionIndex` ON `session` (`sessionIndex`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_sessionId` ON `session` (`sessionId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_isActive` ON `session` (`isActive`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `preference` (`id` INTEGER NOT NULL, `installId` TEXT, PRIMARY KEY(`id`))");
                // Both event queues share one layout: the serialized event as a BLOB, an
                // autoincrement id, a retry count and a sending flag stored as an integer.
                db.execSQL("CREATE TABLE IF NOT EXISTS `common_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `error_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)");
                // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites
                // that row, so exactly one identity hash is ever stored.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3756c83ed6000a8632a713a7443c58ab')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the seven entity tables but leaves room_master_table in place; the
                // createAllTables call that follows a drop rewrites its hash row.
                db.execSQL("DROP TABLE IF EXISTS `session_config`");
                db.execSQL("DROP TABLE IF EXISTS `network_config`");
                db.execSQL("DROP TABLE IF EXISTS `emitter_config`");
                db.execSQL("DROP TABLE IF EXISTS `session`");
                db.execSQL("DROP TABLE IF EXISTS `preference`");
                db.execSQL("DROP TABLE IF EXISTS `common_events`");
                db.execSQL("DROP TABLE IF EXISTS `error_events`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the tracker is initialised and before
                // callbacks run, so both see the connection that is already in use.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before any migration runs, so
                // migrations can alter tables without those triggers interfering.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file. It returns at the first mismatch, so the error message names only
            // one entity, with both shapes. Column arguments are name, type, not-null, primary-key
            // position, default and origin. For example, ("id", "INTEGER", true, 1, null, 1) means
            // a NOT NULL integer that is the first primary-key column.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Map capacities match each table's column count: 4 here, 10 for network_config,
                // 14 for session.
                final HashMap<String, TableInfo.Column> _columnsSessionConfig = new HashMap<String, TableInfo.Column>(4);
                _columnsSessionConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSessionConfig.put("backgroundTimeout", new TableInfo.Column("backgroundTimeout", "INTEGER", true, 0, null, 1));
                _columnsSessionConfig.put("activeTimeout", new TableInfo.Column("activeTimeout", "INTEGER", true, 0, null, 1));
                _columnsSessionConfig.put("lifetime", new TableInfo.Column("lifetime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSessionConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSessionConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSessionConfig = new TableInfo("session_config", _columnsSessionConfig, _foreignKeysSessionConfig, _indicesSessionConfig);
                // TableInfo.read inspects the table as it really exists in the file. A table that
                // is missing yields an info object with no columns, which fails the equals check.
                final TableInfo _existingSessionConfig = TableInfo.read(db, "session_config");
                if (!_infoSessionConfig.equals(_existingSessionConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "session_config(ru.telvolin.analytics.sdk.session.data.entities.SessionConfigurationEntity).\n"
                            + " Expected:\n" + _infoSessionConfig + "\n"
                            + " Found:\n" + _existingSessionConfig);
                }
                // For instance, a file whose batchSize column had been stored as INTEGER would not
                // equal the expected TEXT column, and opening would report network_config as
                // mismatched.
                final HashMap<String, TableInfo.Column> _columnsNetworkConfig = new HashMap<String, TableInfo.Column>(10);
                _columnsNetworkConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // false in the third argument marks endPoint as nullable, matching the missing NOT
                // NULL in the CREATE statement.
                _columnsNetworkConfig.put("endPoint", new TableInfo.Column("endPoint", "TEXT", false, 0, null, 1));
                _columnsNetworkConfig.put("flowId", new TableInfo.Column("flowId", "TEXT", true, 0, null, 1));
                _columnsNetworkConfig.put("batchSize", new TableInfo.Column("batchSize", "TEXT", true, 0, null, 1));
                _columnsNetworkConfig.put("forcedBatchSize", new TableInfo.Column("forcedBatchSize", "TEXT", true, 0, null, 1));
                _columnsNetworkConfig.put("errorBatchSize", new TableInfo.Column("errorBatchSize", "TEXT", true, 0, null, 1));
                _columnsNetworkConfig.put("forceBatchSizeEventsLimit", new TableInfo.Column("forceBatchSizeEventsLimit", "INTEGER", true, 0, null, 1));
                _columnsNetworkConfig.put("minErrorsInCache", new TableInfo.Column("minErrorsInCache", "INTEGER", true, 0, null, 1));
                _columnsNetworkConfig.put("countRequest", new TableInfo.Column("countRequest", "INTEGER", true, 0, null, 1));
                _columnsNetworkConfig.put("networkTrafficEnabled", new TableInfo.Column("networkTrafficEnabled", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNetworkConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNetworkConfig = new TableInfo("network_config", _columnsNetworkConfig, _foreignKeysNetworkConfig, _indicesNetworkConfig);
                final TableInfo _existingNetworkConfig = TableInfo.read(db, "network_config");
                if (!_infoNetworkConfig.equals(_existingNetworkConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "network_config(ru.telvolin.analytics.sdk.network.database.entity.NetworkConfigurationEntity).\n"
                            + " Expected:\n" + _infoNetworkConfig + "\n"
                            + " Found:\n" + _existingNetworkConfig);
                }
                // idleTimeout is expected as TEXT while the other timeouts are INTEGER; the
                // expected shape must follow the CREATE statement column for column.
                final HashMap<String, TableInfo.Column> _columnsEmitterConfig = new HashMap<String, TableInfo.Column>(6);
                _columnsEmitterConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsEmitterConfig.put("idleTimeout", new TableInfo.Column("idleTimeout", "TEXT", true, 0, null, 1));
                _columnsEmitterConfig.put("sendRetryTimeout", new TableInfo.Column("sendRetryTimeout", "INTEGER", true, 0, null, 1));
                _columnsEmitterConfig.put("sendRetryTimeoutMax", new TableInfo.Column("sendRetryTimeoutMax", "INTEGER", true, 0, null, 1));
                _columnsEmitterConfig.put("eventStorageLimit", new TableInfo.Column("eventStorageLimit", "INTEGER", true, 0, null, 1));
                _columnsEmitterConfig.put("errorsStorageLimit", new TableInfo.Column("errorsStorageLimit", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmitterConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEmitterConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEmitterConfig = new TableInfo("emitter_config", _columnsEmitterConfig, _foreignKeysEmitterConfig, _indicesEmitterConfig);
                final TableInfo _existingEmitterConfig = TableInfo.read(db, "emitter_config");
                if (!_infoEmitterConfig.equals(_existingEmitterConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "emitter_config(ru.telvolin.analytics.sdk.emitter.entities.EmitterConfigurationEntity).\n"
                            + " Expected:\n" + _infoEmitterConfig + "\n"
                            + " Found:\n" + _existingEmitterConfig);
                }
                final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(14);
                _columnsSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
                // sessionIndex is primary-key position 1. sessionId is unique only through its
                // index, not as part of the key.
                _columnsSession.put("sessionIndex", new TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, 1));
                _columnsSession.put("backgroundTimeStart", new TableInfo.Column("backgroundTimeStart", "INTEGER", true, 0, null, 1));
                _columnsSession.put("backgroundTimeout", new TableInfo.Column("backgroundTimeout", "INTEGER", true, 0, null, 1));
                _columnsSession.put("backgroundCount", new TableInfo.Column("backgroundCount", "INTEGER", true, 0, null, 1));
                _columnsSession.put("isForeground", new TableInfo.Column("isForeground", "INTEGER", true, 0, null, 1));
                _columnsSession.put("sessionCountActionForCurrentSession", new TableInfo.Column("sessionCountActionForCurrentSession", "INTEGER", true, 0, null, 1));
                _columnsSession.put("sessionCountForDevice", new TableInfo.Column("sessionCountForDevice", "INTEGER", true, 0, null, 1));
                _columnsSession.put("eventIndexInSession", new TableInfo.Column("eventIndexInSession", "INTEGER", true, 0, null, 1));
                _columnsSession.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                _columnsSession.put("sessionActiveTime", new TableInfo.Column("sessionActiveTime", "INTEGER", true, 0, null, 1));
                _columnsSession.put("sessionActiveTimeout", new TableInfo.Column("sessionActiveTimeout", "INTEGER", true, 0, null, 1));
                _columnsSession.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, 1));
                _columnsSession.put("lifetime", new TableInfo.Column("lifetime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
                // Indexes are compared by name, uniqueness, columns and sort order. Renaming an
                // index in the CREATE statements without changing it here would fail validation.
                final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(3);
                _indicesSession.add(new TableInfo.Index("index_session_sessionIndex", true, Arrays.asList("sessionIndex"), Arrays.asList("ASC")));
                _indicesSession.add(new TableInfo.Index("index_session_sessionId", true, Arrays.asList("sessionId"), Arrays.asList("ASC")));
                _indicesSession.add(new TableInfo.Index("index_session_isActive", false, Arrays.asList("isActive"), Arrays.asList("ASC")));
                final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
                final TableInfo _existingSession = TableInfo.read(db, "session");
                if (!_infoSession.equals(_existingSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "session(ru.telvolin.analytics.sdk.session.data.entities.SessionEntity).\n"
                            + " Expected:\n" + _infoSession + "\n"
                            + " Found:\n" + _existingSession);
                }
                final HashMap<String, TableInfo.Column> _columnsPreference = new HashMap<String, TableInfo.Column>(2);
                _columnsPreference.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // installId is nullable, so a preference row can exist before any install id has
                // been written.
                _columnsPreference.put("installId", new TableInfo.Column("installId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPreference = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPreference = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPreference = new TableInfo("preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
                final TableInfo _existingPreference = TableInfo.read(db, "preference");
                if (!_infoPreference.equals(_existingPreference)) {
                    return new RoomOpenHelper.ValidationResult(false, "preference(ru.telvolin.analytics.sdk.preferences.entities.PreferenceEntity).\n"
                            + " Expected:\n" + _infoPreference + "\n"
                            + " Found:\n" + _existingPreference);
                }
                // The event BLOB is NOT NULL, so every queued row must carry a payload.
                final HashMap<String, TableInfo.Column> _columnsCommonEvents = new HashMap<String, TableInfo.Column>(4);
                _columnsCommonEvents.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, 1));
                _columnsCommonEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCommonEvents.put("attempt_number", new TableInfo.Column("attempt_number", "INTEGER", true, 0, null, 1));
                _columnsCommonEvents.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCommonEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCommonEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommonEvents = new TableInfo("common_events", _columnsCommonEvents, _foreignKeysCommonEvents, _indicesCommonEvents);
                final TableInfo _existingCommonEvents = TableInfo.read(db, "common_events");
                if (!_infoCommonEvents.equals(_existingCommonEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "common_events(ru.telvolin.analytics.sdk.emitter.entities.CommonEventEntity).\n"
                            + " Expected:\n" + _infoCommonEvents + "\n"
                            + " Found:\n" + _existingCommonEvents);
                }
                // error_events is checked with the same column set as common_events; a change to
                // one queue's layout needs matching changes in both its CREATE statement and this
                // block.
                final HashMap<String, TableInfo.Column> _columnsErrorEvents = new HashMap<String, TableInfo.Column>(4);
                _columnsErrorEvents.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, 1));
                _columnsErrorEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsErrorEvents.put("attempt_number", new TableInfo.Column("attempt_number", "INTEGER", true, 0, null, 1));
                _columnsErrorEvents.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysErrorEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesErrorEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoErrorEvents = new TableInfo("error_events", _columnsErrorEvents, _foreignKeysErrorEvents, _indicesErrorEvents);
                final TableInfo _existingErrorEvents = TableInfo.read(db, "error_events");
                if (!_infoErrorEvents.equals(_existingErrorEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "error_events(ru.telvolin.analytics.sdk.emitter.entities.ErrorEventEntity).\n"
                            + " Expected:\n" + _infoErrorEvents + "\n"
                            + " Found:\n" + _existingErrorEvents);
                }
                // Reached only when all seven tables match their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3756c83ed6000a8632a713a7443c58ab", "313d6d530c24555165cd93bf762fc5e4");
        // The name comes from the builder configuration; a null name gives an in-memory database
        // in the framework helper. The two false flags turn off the no-backup directory and
        // data-loss recovery.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(
                configuration.context, configuration.name, _openCallback, false, false);
        // The builder's factory decides which SQLite implementation backs the helper; this class
        // only supplies the configuration and callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views. The listed
        // names must match the entity tables for change notifications to reach observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session_config","network_config","emitter_config","session","preference","common_events","error_events");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        // getWritableDatabase opens the file, running creation or migration first if needed.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes commit together; if one throws, the transaction is not marked
            // successful and none of them take effect.
            beginTransaction();
            _db.execSQL("DELETE FROM `session_config`");
            _db.execSQL("DELETE FROM `network_config`");
            _db.execSQL("DELETE FROM `emitter_config`");
            _db.execSQL("DELETE FROM `session`");
            _db.execSQL("DELETE FROM `preference`");
            _db.execSQL("DELETE FROM `common_events`");
            _db.execSQL("DELETE FROM `error_events`");
            setTransactionSuccessful();
        } finally {
            // The finally block runs after a failure as well, so the checkpoint and VACUUM are
            // attempted even when the deletes were rolled back.
            endTransaction();
            // A full WAL checkpoint copies logged pages into the main file so that VACUUM can
            // shrink it; the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when an outer transaction is
            // still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, meaning none of them needs a type converter from the
        // builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SessionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SessionConfigurationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CommonEventDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ErrorEventDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EmitterConfigDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NetworkConfigDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PreferenceDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means the builder does not have to supply any auto-migration spec
        // instances.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // With no auto-migrations, only migrations added on the builder can move an older file to
        // version 32.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    /**
     * Double-checked locking. Two threads that both see null race for the lock. The first builds
     * the DAO; the second finds the field set inside the block and returns the same instance.
     */
    @Override
    public ErrorEventDao errorEventDao() {
        if (_errorEventDao != null) {
            return _errorEventDao;
        } else {
            // Every accessor locks on this database object, so concurrent first calls to different
            // DAOs wait for one another.
            synchronized(this) {
                if(_errorEventDao == null) {
                    _errorEventDao = new ErrorEventDaoImpl(this);
                }
                return _errorEventDao;
            }
        }
    }

    @Override
    public NetworkConfigDao networkConfigDao() {
        // The unlocked read is safe to act on because the field is volatile; after the first call,
        // this branch returns without locking.
        if (_networkConfigDao != null) {
            return _networkConfigDao;
        } else {
            synchronized(this) {
                if(_networkConfigDao == null) {
                    // NetworkConfigDaoImpl is returned through the NetworkConfigDao interface, so
                    // callers depend only on the interface.
                    _networkConfigDao = new NetworkConfigDaoImpl(this);
                }
                return _networkConfigDao;
            }
        }
    }

    @Override
    public PreferenceDao preferenceDao() {
        // The preference DAO follows the same once-per-instance rule, so every caller shares one
        // implementation object.
        if (_preferenceDao != null) {
            return _preferenceDao;
        } else {
            synchronized(this) {
                if(_preferenceDao == null) {
                    _preferenceDao = new PreferenceDaoImpl(this);
                }
                return _preferenceDao;
            }
        }
    }

    @Override
    public SessionConfigurationDao sessionConfigurationDao() {
        // The session-configuration DAO is created only when first requested, not when the
        // database is opened.
        if (_sessionConfigurationDao != null) {
            return _sessionConfigurationDao;
        } else {
            synchronized(this) {
                if(_sessionConfigurationDao == null) {
                    _sessionConfigurationDao = new SessionConfigurationDaoImpl(this);
                }
                return _sessionConfigurationDao;
            }
        }
    }

    @Override
    public SessionDao sessionDao() {
        // Every caller of sessionDao gets the same instance for the lifetime of this database
        // object.
        if (_sessionDao != null) {
            return _sessionDao;
        } else {
            synchronized(this) {
                if(_sessionDao == null) {
                    _sessionDao = new SessionDaoImpl(this);
                }
                return _sessionDao;
            }
        }
    }

    @Override
    public CommonEventDao commonEventDao() {
        // The common-event DAO is built with this database as its connection source, so it uses
        // the helper from createOpenHelper.
        if (_commonEventDao != null) {
            return _commonEventDao;
        } else {
            synchronized(this) {
                if(_commonEventDao == null) {
                    _commonEventDao = new CommonEventDaoImpl(this);
                }
                return _commonEventDao;
            }
        }
    }

    @Override
    public EmitterConfigDao emitterConfigDao() {
        // EmitterConfigDaoImpl comes from a separate package but is built and cached in the same
        // way as the other DAOs.
        if (_emitterConfigDao != null) {
            return _emitterConfigDao;
        } else {
            synchronized(this) {
                if(_emitterConfigDao == null) {
                    _emitterConfigDao = new EmitterConfigDaoImpl(this);
                }
                return _emitterConfigDao;
            }
        }
    }
}
