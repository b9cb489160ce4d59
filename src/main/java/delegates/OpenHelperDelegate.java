/*
 * Gives Room the schema of the protector database. It creates or drops the spam call, phonebook,
 * category and caller id dictionary tables. It checks that each table found on disk has the
 * expected columns, and it forwards the create, open and destructive-migration events to the
 * database's registered callbacks. onValidateSchema runs the four table checks in creation order
 * and stops at the first mismatch.
 */
package delegates;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telvolin.who_calls.db.room.ProtectorDatabaseImpl_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The schema of the protector database (service-room-protector.db): creates, drops and validates
 * its four tables and runs the database's callbacks. Kind 1 is the only kind.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final ProtectorDatabaseImpl_Impl database;
    public final int kind;

    public OpenHelperDelegate(ProtectorDatabaseImpl_Impl database, int version, int kind) {
        // The version goes to RoomOpenHelper.Delegate, and Room compares it with the version
        // stored in the file to decide whether migrations must run.
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The composite key of number and date lets the same number appear once per date;
        // inserting the same pair a second time conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `spam_calls` (`number` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`number`, `date`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `protector_phonebook` (`number` TEXT NOT NULL, `description` TEXT, `spam_level` TEXT, `category` TEXT, PRIMARY KEY(`number`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `protector_category` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `caller_id_dictionary` (`key` TEXT NOT NULL, `values` TEXT, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row holding this schema's identity hash, which Room
        // compares on a later open with the hash the app expects.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ca1fbefc43db029674e2cb3ac1f51c5')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `spam_calls`");
        db.execSQL("DROP TABLE IF EXISTS `protector_phonebook`");
        db.execSQL("DROP TABLE IF EXISTS `protector_category`");
        db.execSQL("DROP TABLE IF EXISTS `caller_id_dictionary`");
        // The callbacks learn of the drop only after all four tables are gone; a null list skips
        // the loop.
        List callbacks = ProtectorDatabaseImpl_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List callbacks = ProtectorDatabaseImpl_Impl.getCallbackList(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker is set up before any callback runs, so
        // a callback that queries through the database finds it ready and its change tracking in
        // place.
        ProtectorDatabaseImpl_Impl.setDatabase(database, db);
        ProtectorDatabaseImpl_Impl.initInvalidationTracker(database, db);
        List callbacks = ProtectorDatabaseImpl_Impl.getCallbackSnapshot(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears any full-text search sync triggers before a migration runs; none of the four
        // tables here is declared as a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each column gives its name, its type, a not-null flag and its position in the primary
        // key, with 0 for columns outside the key. Here number is key column 1 and date is key
        // column 2 of spam_calls.
        HashMap<String, TableInfo.Column> spamCalls = new HashMap<>(2);
        spamCalls.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        spamCalls.put("date", new TableInfo.Column("date", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The first mismatch is returned at once, so a mismatch in spam_calls hides any mismatch
        // in the later tables.
        RoomOpenHelper.ValidationResult result = check(db, "spam_calls", spamCalls);
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> phonebook = new HashMap<>(4);
        phonebook.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        phonebook.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        phonebook.put("spam_level", new TableInfo.Column("spam_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        phonebook.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        result = check(db, "protector_phonebook", phonebook);
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> category = new HashMap<>(2);
        category.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        category.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        result = check(db, "protector_category", category);
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> dictionary = new HashMap<>(2);
        dictionary.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        dictionary.put("values", new TableInfo.Column("values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return check(db, "caller_id_dictionary", dictionary);
    }

    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, String table, HashMap<String, TableInfo.Column> columns) {
        TableInfo expected = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo found = TableInfo.read(db, table);
        if (!expected.equals(found)) {
            // Room treats an invalid result as an error on open, and the message carries both the
            // expected and the found descriptions so the two can be compared.
            return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
