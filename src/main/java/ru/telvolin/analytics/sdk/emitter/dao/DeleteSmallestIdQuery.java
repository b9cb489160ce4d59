/*
 * Supplies a reusable statement that deletes the error_events row with the lowest id; on an empty
 * table MIN(id) is NULL, which matches no row, so nothing is deleted.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class DeleteSmallestIdQuery extends SharedSQLiteStatement {
    public DeleteSmallestIdQuery(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events WHERE id = (SELECT MIN(id) FROM error_events)";
    }
}
