/*
 * Gives Room the SQL and the argument binding for inserting rows into one of two tables. kind is
 * fixed at construction and picks the table in both createQuery and bind, so the query and its
 * arguments always agree. Any kind other than 8 means the phonebook table.
 */
package persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entities.CallerIdRecord;

import phonebook.PhonebookEntry;

/**
 * The insert statement of a caller-ID DAO. Kind 9: PhonebookEntry rows into protector_phonebook
 * (PhonebookStore); kind 8: CallerIdRecord rows into caller_id_dictionary (CallerIdDao), the
 * record's value pairs stored joined by '|'. A row whose key exists already aborts the insert.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int kind;

    public InsertionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (this.kind == 8) {
            return "INSERT OR ABORT INTO `caller_id_dictionary` (`key`,`values`) VALUES (?,?)";
        }
        return "INSERT OR ABORT INTO `protector_phonebook` (`number`,`description`,`spam_level`,`category`) VALUES (?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object value) {
        if (this.kind == 8) {
            CallerIdRecord record = (CallerIdRecord) value;
            statement.bindString(1, record.getKey());
            // The values are joined in list order: the values a and b are stored as a|b.
            statement.bindString(2, String.join("|", record.getValues()));
            return;
        }
        // Binds the entry's four fields to arguments 1 to 4, in the column order of the phonebook
        // query above.
        PhonebookBinder.bind(statement, (PhonebookEntry) value, 1);
    }
}
