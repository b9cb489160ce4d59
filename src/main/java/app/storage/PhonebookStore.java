package app.storage;

import android.database.Cursor;
import android.graphics.Typeface;

import androidx.emoji2.text.q_2;
import androidx.emoji2.text.w_2;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import flatbuffer.EmojiMetadataTable;
import flatbuffer.FlatTable;

import java.util.ArrayList;
import java.util.List;

import persistence.InsertionAdapter;
import persistence.LastUpdateCoroutine;
import persistence.OnboardingCoroutine;

import phonebook.PhonebookEntry;



/**
 * The fields mean different things per constructor. An instance is either a Room store for
 * protector_phonebook or a metadata index built from a typeface and its table.
 */
public final class PhonebookStore {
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

    public PhonebookStore(Typeface typeface, EmojiMetadataTable metadataTable) {
        this.quaternary = typeface;
        this.database = metadataTable;
        this.tertiary = new w_2(1024);
        // Size of the metadata vector stored in field 6 of the table.
        FlatTable table = (EmojiMetadataTable) this.database;
        int listOffset = table.fieldOffset(6);
        int listLength;
        // An offset of 0 means field 6 is absent, which gives length 0 and an empty array.
        if (listOffset != 0) {
            // The int at the field holds the vector's offset from there, and the vector's first
            // int is its length. For example, a field at 100 storing 20 puts the length at 120.
            int vectorStart = listOffset + table.position;
            int vectorPosition = table.buffer.getInt(vectorStart) + vectorStart;
            listLength = table.buffer.getInt(vectorPosition);
        } else {
            listLength = 0;
        }
        // Two chars per entry leave room for a supplementary codepoint as a surrogate pair. A
        // Basic Multilingual Plane codepoint fills one slot and leaves the second as '\0'.
        this.secondary = new char[listLength * 2];
        FlatTable countTable = (EmojiMetadataTable) this.database;
        int countOffset = countTable.fieldOffset(6);
        int count;
        if (countOffset != 0) {
            int vectorStart = countOffset + countTable.position;
            int vectorPosition = countTable.buffer.getInt(vectorStart) + vectorStart;
            count = countTable.buffer.getInt(vectorPosition);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            q_2 metadata = new q_2(this, index);
            FlatTable item = metadata.c();
            int codepointOffset = item.fieldOffset(4);
            // Entry i is written at 2*i, so entry 3 lands at chars 6 and 7. A missing field 4
            // writes codepoint 0.
            Character.toChars(codepointOffset != 0 ? item.buffer.getInt(codepointOffset + item.position) : 0, (char[]) this.secondary, index * 2);
            Checks.require(metadata.b() > 0, "invalid metadata codepoint length");
            ((w_2) this.tertiary).a(metadata, 0, metadata.b() - 1);
        }
    }

    /**
     * Kind 3 leaves every field null; any other kind gives an empty list and an empty string.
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
     * All rows are inserted in one transaction, so a failure inserts none of them.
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

    /**
     * Uses the same transaction and statement handling as SharedHolder.deleteAll.
     */
    public final void deleteAll() {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Object sharedStatement = this.quaternary;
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
     * Applies the adapter to all entries in one transaction, so a failure applies none.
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

    /**
     * The number is bound as a long, but every column is read back as a string, or null where
     * stored null. Returns null when no row matches. Cursor and query are released on every path.
     */
    public final PhonebookEntry findByNumber(long number) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM protector_phonebook WHERE number = ? LIMIT 1", 1);
        query.bindLong(1, number);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false);
        try {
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
            cursor.close();
            query.release();
        }
    }

    /**
     * The query always yields one row holding 0 or 1, so an empty table gives false.
     */
    public final boolean hasEntries() {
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
