/*
 * Supplies a reusable statement that sets every row marked is_sending = 1 back to 0, so those rows
 * match the is_sending = 0 filter of the not-sent queries again.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class ResetSendingStatusQuery extends SharedSQLiteStatement {
    public ResetSendingStatusQuery(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE error_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
