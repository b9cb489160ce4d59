/*
 * Gives Room the SQL and the argument binding that update one phonebook row, found by its number.
 */
package persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import phonebook.PhonebookEntry;

/**
 * PhonebookStore's update statement (kind 1): rewrites the protector_phonebook row with the
 * entry's number, replacing on conflict. An entry whose number has no row changes nothing.
 */
public final class OnboardingCoroutine extends EntityDeletionOrUpdateAdapter<Object> {
    public final Object dao;
    public final int kind;

    public OnboardingCoroutine(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR REPLACE `protector_phonebook` SET `number` = ?,`description` = ?,`spam_level` = ?,`category` = ? WHERE `number` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object value) {
        PhonebookEntry entry = (PhonebookEntry) value;
        // Arguments 1 to 4 take the new column values, and argument 5 repeats the number for the
        // WHERE clause, so the number column keeps its value.
        PhonebookBinder.bind(statement, entry, 1);
        // A null number is bound as NULL, and in SQL WHERE number = NULL matches no row, so such
        // an entry updates nothing.
        PhonebookBinder.bindText(statement, 5, entry.getNumber());
    }
}
