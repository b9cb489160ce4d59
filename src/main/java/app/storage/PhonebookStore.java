/*
 * Reads and writes the protector_phonebook table through Room. Each write asserts it is not inside
 * a suspending transaction, opens a transaction, marks it successful only after the work returns,
 * and ends it in finally, so a throw rolls the whole batch back. Each read acquires a pooled
 * query, walks the cursor, and closes and releases both in finally.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.ArrayList;
import java.util.List;

import persistence.InsertionAdapter;
import persistence.LastUpdateCoroutine;
import persistence.OnboardingCoroutine;

import phonebook.PhonebookEntry;



/**
 * The fields mean different things per constructor. An instance built from a RoomDatabase is the
 * Room store for protector_phonebook (R8 had merged emoji2's MetadataRepo constructor in here: left out).
 */
public final class PhonebookStore {
    /**
     * The Room constructor fills these with the database, the insertion adapter, the
     * update-or-delete adapter and the shared statement. The int constructor does not, so the
     * write and query methods, which cast these fields, need an instance built from a
     * RoomDatabase.
     */
    public Object database;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public PhonebookStore(RoomDatabase database) {
        this.database = database;
        this.secondary = new InsertionAdapter(this, database, 9);
        this.tertiary = new OnboardingCoroutine(this, database, 1);
        this.quaternary = new LastUpdateCoroutine(this, database, 2);
    }

    /**
     * Kind 3 leaves every field null; any other value sets an empty list in secondary and an empty
     * string in quaternary.
     */
    public PhonebookStore(int kind) {
        if (kind != 3) {
            this.database = null;
            this.secondary = new ArrayList();
            this.tertiary = null;
            this.quaternary = "";
            return;
        }
    }

    /**
     * All items of list go in one transaction. If the adapter throws partway,
     * setTransactionSuccessful is skipped and endTransaction discards the rows already inserted.
     */
    public final void insertAll(List list) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.secondary).insert(list);
            ((RoomDatabase) this.database).setTransactionSuccessful();
            return;
        }
        finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    public final void deleteAll() {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Object sharedStatement = this.quaternary;
        // The compiled statement is acquired before the transaction and handed back in finally
        // after it ends, so the shared statement can be reused on the next call even when execute
        // throws.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) sharedStatement).acquire();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            statement.execute();
            ((RoomDatabase) this.database).setTransactionSuccessful();
            return;
        }
        finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement) sharedStatement).release(statement);
        }
    }

    /**
     * Passes every entry to the update-or-delete adapter in one transaction, so all are applied or
     * none.
     */
    public final void insertOrReplaceAll(ArrayList entries) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) this.tertiary).handleMultiple(entries);
            ((RoomDatabase) this.database).setTransactionSuccessful();
            return;
        }
        finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    public final PhonebookEntry findByNumber(long number) {
        // The single placeholder is bound to number, and LIMIT 1 means at most one row. For
        // example, 42 yields the first row whose number column equals 42, or null when none does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM protector_phonebook WHERE number = ? LIMIT 1", 1);
        query.bindLong(1, number);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false);
        try {
            // Columns are found by name and throw if the table lacks one. Each is read as a
            // string, so number comes back as text, and an SQL NULL becomes a Java null.
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int spamLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spam_level");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            PhonebookEntry entry = null;
            if (cursor.moveToFirst()) {
                String numberValue = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String spamLevel = cursor.isNull(spamLevelIndex) ? null : cursor.getString(spamLevelIndex);
                String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                entry = new PhonebookEntry(numberValue, description, spamLevel, category);
            }
            return entry;
        }
        finally {
            // The cursor is closed before the query is released, so the pooled query object goes
            // back only once its results are no longer read.
            cursor.close();
            query.release();
        }
    }

    public final boolean hasEntries() {
        // The SQL always yields one row holding 1 or 0; an empty table gives 0 and thus false.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT (SELECT COUNT(*) FROM protector_phonebook) > 0", 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false);
        try {
            boolean hasRows;
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                hasRows = true;
            } else {
                hasRows = false;
            }
            return hasRows;
        }
        finally {
            cursor.close();
            query.release();
        }
    }
}
