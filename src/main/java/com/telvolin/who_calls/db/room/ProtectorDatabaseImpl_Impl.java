/*
 * Implements a Room database over four tables: spam_calls, protector_phonebook, protector_category
 * and caller_id_dictionary. Room calls createOpenHelper and createInvalidationTracker while
 * building the database; afterwards each DAO getter creates its DAO lazily once and then reuses
 * it. Static helpers give outside code direct access to the base class's mCallbacks, mDatabase and
 * invalidation tracker setup. The table names cleared in clearAllTables must stay in step with
 * those passed to the tracker.
 */
package com.telvolin.who_calls.db.room;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.storage.ActivityContentView;
import app.storage.PhonebookStore;
import data.CallerIdDao;

import delegates.OpenHelperDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ProtectorDatabaseImpl_Impl extends ProtectorDatabaseImpl {
    /**
     * Both DAO fields are volatile, so the double-checked locking in their getters publishes fully
     * built instances to other threads.
     */
    public volatile PhonebookStore protectorDao;
    public volatile CallerIdDao callerDao;

    /**
     * This and every other getCallback helper return the same mCallbacks list object, not a copy,
     * so changes made through any of them alter the database's callbacks.
     */
    public static List getCallbacks(ProtectorDatabaseImpl_Impl invoker) {

        return invoker.mCallbacks;
    }

    public static List getCallbackList(ProtectorDatabaseImpl_Impl invoker) {

        return invoker.mCallbacks;
    }

    public static List getCallbackSnapshot(ProtectorDatabaseImpl_Impl invoker) {

        return invoker.mCallbacks;
    }

    public static List getCallbackView(ProtectorDatabaseImpl_Impl invoker) {

        return invoker.mCallbacks;
    }

    public static List getCallbackRegistry(ProtectorDatabaseImpl_Impl invoker) {

        return invoker.mCallbacks;
    }

    public static List getCallbackStore(ProtectorDatabaseImpl_Impl invoker) {

        return invoker.mCallbacks;
    }

    public static List getCallbackQueue(ProtectorDatabaseImpl_Impl invoker) {

        return invoker.mCallbacks;
    }

    /**
     * Assigns the protected mDatabase field of the given instance directly.
     */
    public static void setDatabase(ProtectorDatabaseImpl_Impl invoker, SupportSQLiteDatabase database) {
        invoker.mDatabase = database;
    }

    public static void initInvalidationTracker(ProtectorDatabaseImpl_Impl invoker, SupportSQLiteDatabase database) {
        invoker.internalInitInvalidationTracker(database);
    }

    public static List getCallbackHolder(ProtectorDatabaseImpl_Impl invoker) {

        return invoker.mCallbacks;
    }

    public static List getCallbackSource(ProtectorDatabaseImpl_Impl invoker) {

        return invoker.mCallbacks;
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed when
        // the database was built.
        super.assertNotMainThread();
        SupportSQLiteDatabase _connection = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction: if any fails, setTransactionSuccessful is
            // skipped and endTransaction rolls every table back.
            super.beginTransaction();
            _connection.execSQL("DELETE FROM `spam_calls`");
            _connection.execSQL("DELETE FROM `protector_phonebook`");
            _connection.execSQL("DELETE FROM `protector_category`");
            _connection.execSQL("DELETE FROM `caller_id_dictionary`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failure; the FULL checkpoint copies the write-ahead log into the
            // main file, and its cursor is closed at once.
            _connection.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this is skipped while the caller holds
            // an outer one; otherwise it shrinks the file after the deletes.
            if (!_connection.inTransaction()) {
                _connection.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; a change to any of the four
        // listed tables notifies observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "spam_calls", "protector_phonebook", "protector_category", "caller_id_dictionary");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Wraps OpenHelperDelegate with two fixed hash strings that RoomOpenHelper compares with
        // those stored in the database when it opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 1, 1), "5ca1fbefc43db029674e2cb3ac1f51c5", "e50f8102e50e39b02388ff6bed63728e");
        Context coroutine = config.context;
        Intrinsics.checkNotNullParameter(coroutine, "context");
        String appWidgetManager = config.name;
        // The two false flags keep the file out of the no-backup directory and disallow data loss
        // during corruption recovery.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(coroutine, appWidgetManager, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // There are no automatic migrations, which matches the empty set from
        // getRequiredAutoMigrationSpecs.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // Each listed class maps to an empty list, so none of them needs an injected type
        // converter.
        _typeConvertersMap.put(ActivityContentView.class, Collections.emptyList());
        _typeConvertersMap.put(PhonebookStore.class, Collections.emptyList());
        _typeConvertersMap.put(CallerIdDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final PhonebookStore getCallDao() {
        PhonebookStore dao;
        // Fast path without locking; the synchronized block checks the field again, so concurrent
        // first calls still create exactly one PhonebookStore.
        if (this.protectorDao != null) {
            return protectorDao;
        } else {
            synchronized (this) {
                if (this.protectorDao == null) {
                    this.protectorDao = new PhonebookStore(this);
                }
                dao = this.protectorDao;
            }

            return dao;
        }
    }

    @Override
    public final CallerIdDao getNumberDao() {
        CallerIdDao dao;
        // Same double-checked pattern; both getters lock on this, so building one DAO briefly
        // blocks the other getter's first creation.
        if (this.callerDao != null) {
            return callerDao;
        } else {
            synchronized (this) {
                if (this.callerDao == null) {
                    this.callerDao = new CallerIdDao(this);
                }
                dao = this.callerDao;
            }

            return dao;
        }
    }
}
