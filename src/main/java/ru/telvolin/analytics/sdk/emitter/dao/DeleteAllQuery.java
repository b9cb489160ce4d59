/*
 * Supplies the reusable statement that empties the error_events table; callers acquire it, execute
 * it inside a transaction, then release it.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events";
    }
}
