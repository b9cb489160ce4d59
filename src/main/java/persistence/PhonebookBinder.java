/*
 * Binding helpers shared by the phonebook insert and update statements, so that both write the
 * columns in the same order.
 */
package persistence;

import androidx.sqlite.db.SupportSQLiteStatement;

import phonebook.PhonebookEntry;

/**
 * Binds the four protector_phonebook columns of an entry, from the given argument index on;
 * null fields are bound as NULL.
 */
final class PhonebookBinder {
    private PhonebookBinder() {
    }

    /**
     * With first = 1, the fields go to arguments 1, 2, 3 and 4 as number, description, spam level
     * and category.
     */
    static void bind(SupportSQLiteStatement statement, PhonebookEntry entry, int first) {
        bindText(statement, first, entry.getNumber());
        bindText(statement, first + 1, entry.getDescription());
        bindText(statement, first + 2, entry.getSpamLevel());
        bindText(statement, first + 3, entry.getCategory());
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
