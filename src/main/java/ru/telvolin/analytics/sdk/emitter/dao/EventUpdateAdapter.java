/*
 * Binds a CommonEvent into an update of the row with the same id, serializing the event to a blob
 * and storing is_sending as 1 or 0.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.proto.AnalyticsEventCodec;
import app.analytics.EventEnvelope;
import storage.CommonEvent;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class EventUpdateAdapter extends EntityDeletionOrUpdateAdapter<CommonEvent> {
    public final CommonEventDaoImpl dao;

    public EventUpdateAdapter(CommonEventDaoImpl dao, AnalyticsDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CommonEvent entity) {
        EventEnvelope event = entity.event;
        statement.bindBlob(1, AnalyticsEventCodec.serialize(event));
        long id = entity.id;
        statement.bindLong(2, id);
        statement.bindLong(3, entity.attemptNumber);
        statement.bindLong(4, entity.isSending ? 1L : 0L);
        // Parameter 5 is the WHERE id and reuses entity.id from parameter 2, so the SET keeps the
        // id unchanged, e.g. id 7 updates row 7 and stays 7.
        statement.bindLong(5, id);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a unique-constraint conflict delete the conflicting row instead of
        // failing the update.
        return "UPDATE OR REPLACE `common_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }
}
