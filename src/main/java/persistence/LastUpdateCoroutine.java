/*
 * Gives Room a fixed SQL statement that empties one of two tables; any kind other than 1 targets
 * the phonebook table. SharedSQLiteStatement lets Room compile the statement once and reuse it
 * across calls.
 */
package persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The "delete every row" statement of a caller-ID DAO. Kind 1: caller_id_dictionary
 * (CallerIdDao.deleteAll); kind 2: protector_phonebook (PhonebookStore.deleteAll).
 */
public final class LastUpdateCoroutine extends SharedSQLiteStatement {
    public final Object dao;
    public final int kind;

    public LastUpdateCoroutine(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (this.kind == 1) {
            return "DELETE FROM caller_id_dictionary";
        }
        return "DELETE FROM protector_phonebook";
    }
}
