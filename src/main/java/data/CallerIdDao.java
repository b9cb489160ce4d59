/*
 * A Room DAO for the caller_id_dictionary table: inserts go through an InsertionAdapter, the
 * full-file parser splits one cp1251 record into a key and value pairs, lookups read the joined
 * values column, and deleteAll runs a shared delete statement. Each method checks first that it is
 * not inside a suspending transaction.
 */
package data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entities.CallerIdRecord;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import persistence.InsertionAdapter;
import persistence.LastUpdateCoroutine;

/**
 * The number DAO of the protector database (table caller_id_dictionary). It is the Room part of
 * app.storage.SharedHolder, where R8 had merged it with library code.
 */
public final class CallerIdDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public CallerIdDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertionAdapter(this, database, 8);
        this.deleteStatement = new LastUpdateCoroutine(this, database, 1);
    }

    /**
     * Inserts the records in one transaction: a failing record inserts none of them.
     */
    public final void insert(CallerIdRecord... records) {
        // Throws IllegalStateException when called inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts one record of the full file: cp1251 text "key;a;b;c;d" becomes key with the pairs
     * "a;b" and "c;d" (as TaggedLambda tag 7 reads it).
     */
    public final void insert(byte[] chunk) {
        // The -1 limit keeps trailing empty fields, so "k;a;" still yields the pair "a;" instead
        // of losing it.
        String[] parts = new String(chunk, Charset.forName("cp1251")).split(";", -1);
        List<String> pairs = new ArrayList<>();
        // Fields are taken two at a time, and a last field with no partner is dropped: "k;a;b;c"
        // gives only "a;b".
        for (int index = 1; index + 1 < parts.length; index += 2) {
            pairs.add(parts[index] + ";" + parts[index + 1]);
        }
        // Goes through the varargs insert, so even a single record runs in its own transaction.
        insert(new CallerIdRecord(parts[0], pairs));
    }

    /**
     * The stored pairs of one key ("a;b" pairs joined by '|'), or null when the table lacks the key.
     */
    public final String findValues(String key) {
        // Backticks quote the column names, since values and key are SQL keywords.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `values` FROM caller_id_dictionary WHERE `key` = ? LIMIT 1", 1);
        query.bindString(1, key);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // A row whose values column is null is reported like a missing row, as null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The statement is acquired before the transaction and released after it ends; a throwing
     * delete rolls back.
     */
    public final void deleteAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        database.beginTransaction();
        try {
            statement.execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }
}
