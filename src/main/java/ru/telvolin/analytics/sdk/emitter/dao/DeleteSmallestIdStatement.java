/*
 * Shared statement that deletes the one row with the lowest id for deleteEventWithSmallestId; on
 * an empty table it deletes nothing.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class DeleteSmallestIdStatement extends SharedSQLiteStatement {
    public DeleteSmallestIdStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM common_events WHERE id = (SELECT MIN(id) FROM common_events)";
    }
}
