/*
 * Binds an ErrorEvent to the insert statement for error_events, serializing its event envelope to
 * a blob and storing the sending flag as 1 or 0.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.proto.AnalyticsEventCodec;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.emitter.model.ErrorEvent;

/**
 * Adapter for inserting or replacing [ErrorEvent] entities in the database.
 */
public final class ErrorEventInsertionAdapter extends EntityInsertionAdapter<ErrorEvent> {
    public final ErrorEventDaoImpl dao;

    public ErrorEventInsertionAdapter(ErrorEventDaoImpl dao, AnalyticsDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an event with id 0 is inserted without an
        // explicit id rather than as row 0; a non-zero id that already exists, such as 7, has its
        // row replaced.
        return "INSERT OR REPLACE INTO `error_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ErrorEvent error) {
        // Bind positions follow the column order in the query: event, id, attempt_number,
        // is_sending.
        statement.bindBlob(1, AnalyticsEventCodec.serialize(error.event));
        statement.bindLong(2, error.id);
        statement.bindLong(3, error.attemptNumber);
        statement.bindLong(4, error.isSending ? 1L : 0L);
    }
}
