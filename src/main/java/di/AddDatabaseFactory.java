/*
 * Dagger factory that supplies a DelegatingDatabase: get() passes the stored module to
 * provideAddDatabase, which builds a Room database of ProtectorDatabaseImpl named
 * service-room-protector.db from the context in AppContextHolder and wraps it. No instance is
 * kept, so each call builds a new database object.
 */
package di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase.Builder;

import com.telvolin.who_calls.App;
import com.telvolin.who_calls.db.room.ProtectorDatabaseImpl;

import app.context.AppContextHolder;
import app.di.AppComponentApi;
import app.sybelix.DelegatingDatabase;

import dagger.internal.Factory;

public final class AddDatabaseFactory implements Factory<DelegatingDatabase> {
    private final DatabaseModule module;

    public AddDatabaseFactory(DatabaseModule module) {
        this.module = module;
    }

    public static AddDatabaseFactory create(DatabaseModule module) {
        return new AddDatabaseFactory(module);
    }

    public static DelegatingDatabase provideAddDatabase(DatabaseModule module) {
        // A null module fails here with NullPointerException; the module is used for nothing else.
        module.getClass();
        AppComponentApi component = App.component;
        Context context = AppContextHolder.getContext();
        Builder databaseBuilder = Room.databaseBuilder(context, ProtectorDatabaseImpl.class, "service-room-protector.db");
        // When the schema version changes and no migration is given, Room drops and recreates the
        // tables, so stored rows are lost instead of the open failing.
        databaseBuilder.fallbackToDestructiveMigration();
        return new DelegatingDatabase((ProtectorDatabaseImpl) databaseBuilder.build());
    }

    @Override // javax.inject.Provider
    public DelegatingDatabase get() {
        return provideAddDatabase(this.module);
    }
}
