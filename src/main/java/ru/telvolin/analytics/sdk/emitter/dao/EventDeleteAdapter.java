/*
 * Deletes a CommonEvent by its id. bind puts entity.id into the only placeholder, and Room's
 * handle runs the statement for the entity, as remove does.
 */
package ru.telvolin.analytics.sdk.emitter.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import storage.CommonEvent;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;

public final class EventDeleteAdapter extends EntityDeletionOrUpdateAdapter<CommonEvent> {
    public EventDeleteAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CommonEvent entity) {
        statement.bindLong(1, entity.id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `common_events` WHERE `id` = ?";
    }
}
