/*
 * Supplies Room's shared, reusable statement that deletes every row of common_events;
 * clearAllEvents acquires and releases it around each run.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class ClearEventsStatement extends SharedSQLiteStatement {
    public ClearEventsStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM common_events";
    }
}
