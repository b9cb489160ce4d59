/*
 * Binds an ErrorEvent to an update statement for error_events that rewrites the event blob, id,
 * attempt number and sending flag of the row matching the event's id.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.proto.AnalyticsEventCodec;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.emitter.model.ErrorEvent;

public final class ErrorEventUpdateAdapter extends EntityDeletionOrUpdateAdapter<ErrorEvent> {
    public final ErrorEventDaoImpl dao;

    public ErrorEventUpdateAdapter(ErrorEventDaoImpl dao, AnalyticsDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `error_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ErrorEvent error) {
        statement.bindBlob(1, AnalyticsEventCodec.serialize(error.event));
        statement.bindLong(2, error.id);
        statement.bindLong(3, error.attemptNumber);
        statement.bindLong(4, error.isSending ? 1L : 0L);
        // The id is bound both as the new value and as the WHERE key, so the row keeps its id; for
        // example, an event with id 5 rewrites only row 5, and an id with no row updates nothing.
        statement.bindLong(5, error.id);
    }
}
