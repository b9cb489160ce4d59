/*
 * Shared statement that turns every is_sending = 1 row back to 0; rows holding 0 or other values
 * are not touched.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class ResetSendingStatusStatement extends SharedSQLiteStatement {
    public ResetSendingStatusStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE common_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
