/*
 * Binds a CommonEvent into an insert-or-replace row for common_events: the event is serialized to
 * a blob with AnalyticsEventCodec, and is_sending becomes 1 or 0.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.proto.AnalyticsEventCodec;
import app.analytics.EventEnvelope;
import storage.CommonEvent;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class EventInsertAdapter extends EntityInsertionAdapter<CommonEvent> {
    public final CommonEventDaoImpl dao;

    public EventInsertAdapter(CommonEventDaoImpl dao, AnalyticsDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CommonEvent entity) {
        EventEnvelope event = entity.event;
        statement.bindBlob(1, AnalyticsEventCodec.serialize(event));
        statement.bindLong(2, entity.id);
        statement.bindLong(3, entity.attemptNumber);
        statement.bindLong(4, entity.isSending ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is not stored under id 0; OR
        // REPLACE replaces the row on a unique-key conflict instead of failing.
        return "INSERT OR REPLACE INTO `common_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }
}
