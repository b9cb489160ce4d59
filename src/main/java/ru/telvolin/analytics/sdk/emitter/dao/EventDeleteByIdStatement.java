/*
 * Shared statement that deletes the row whose id equals its single bound parameter;
 * removeEventById binds that id before executing.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class EventDeleteByIdStatement extends SharedSQLiteStatement {
    public EventDeleteByIdStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM common_events WHERE id =?";
    }
}
