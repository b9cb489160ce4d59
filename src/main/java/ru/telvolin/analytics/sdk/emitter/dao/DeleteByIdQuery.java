/*
 * Supplies a reusable statement that deletes the error_events row whose id is bound to parameter
 * 1; an id that matches no row deletes nothing.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class DeleteByIdQuery extends SharedSQLiteStatement {

    public DeleteByIdQuery(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events WHERE id =?";
    }
}
